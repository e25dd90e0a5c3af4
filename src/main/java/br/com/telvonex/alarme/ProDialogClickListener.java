package br.com.telvonex.alarme;

import android.view.View;

/**
 * Pro button, free users only: opens the pro-version dialog.
 */
class ProDialogClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	ProDialogClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.audioDialog.show();
	}
}
