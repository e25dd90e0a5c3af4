/*
 * Bridges the save button to ConfigurationActivity.saveSettings, which runs on the UI thread; this
 * class keeps only the activity reference.
 */
package br.com.telvonex.alarme;

import android.view.View;

/**
 * Save button: checks and stores the settings.
 */
class ConfigSecondaryClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	ConfigSecondaryClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		activity.saveSettings();
	}
}
