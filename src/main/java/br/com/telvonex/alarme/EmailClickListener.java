package br.com.telvonex.alarme;

import android.view.View;

/**
 * Set only for free users. Tapping the disabled email field, or the pro button, opens audioDialog.
 */
class EmailClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	EmailClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.audioDialog.show();
	}
}
