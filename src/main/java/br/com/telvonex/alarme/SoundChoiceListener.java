package br.com.telvonex.alarme;

import android.content.DialogInterface;
import android.content.Intent;

import br.com.telvonex.alarme.dialog.FileExplore;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * 0 picks the default sound; 1 opens the file chooser for pro users and the pro-version dialog
 * for free users.
 */
class SoundChoiceListener implements DialogInterface.OnClickListener {

	final ConfigurationActivity	activity;

	SoundChoiceListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if ( which == 0 ) {
			ConfigurationActivity.audioPath = activity.getString(R.string.default_str);
			ConfigurationActivity.audioLabel.setText(ConfigurationActivity.audioPath);
		}
		else if ( Alarme.isPro ) activity.startActivity(new Intent(activity, FileExplore.class));
		else activity.audioDialog.show();
	}
}
