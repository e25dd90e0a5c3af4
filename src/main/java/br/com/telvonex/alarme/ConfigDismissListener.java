package br.com.telvonex.alarme;

import android.content.DialogInterface;

/**
 * When the pro-version dialog closes, the sound label shows what audioPath keeps.
 */
class ConfigDismissListener implements DialogInterface.OnDismissListener {

	final ConfigurationActivity	activity;

	ConfigDismissListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		ConfigurationActivity.audioLabel.setText(activity.fileNameOf(ConfigurationActivity.audioPath));
	}
}
