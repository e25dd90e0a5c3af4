package br.com.telvonex.alarme;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the recovery e-mail help text in the shared help dialog.
 */
class EmailHelpClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	EmailHelpClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Utils.showHelpDialog(activity, activity.getResources().getString(R.string.help_email));
	}
}
