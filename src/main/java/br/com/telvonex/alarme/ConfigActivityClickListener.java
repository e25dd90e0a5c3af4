package br.com.telvonex.alarme;

import android.view.View;

/**
 * Sound label: offers the default or a custom sound.
 */
class ConfigActivityClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	ConfigActivityClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.showAudioDialog();
	}
}
