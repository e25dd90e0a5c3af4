package br.com.telvonex.alarme;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the activation time help text in the shared help dialog.
 */
class ActivationHelpClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	ActivationHelpClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Utils.showHelpDialog(activity, activity.getResources().getString(R.string.help_activation));
	}
}
