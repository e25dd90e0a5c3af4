package br.com.telvonex.alarme;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the sensitivity help text in the shared help dialog.
 */
class SensitivityHelpClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	SensitivityHelpClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Utils.showHelpDialog(activity, activity.getResources().getString(R.string.help_sensitivity));
	}
}
