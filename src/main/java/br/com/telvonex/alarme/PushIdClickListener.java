/*
 * Handles taps on the password field. With emailRememberPassword still null it opens
 * SavePasswordDialog; otherwise it opens ChangePasswordDialog, both bound to the configuration
 * activity.
 */
package br.com.telvonex.alarme;

import android.view.View;

import br.com.telvonex.alarme.dialog.ChangePasswordDialog;
import br.com.telvonex.alarme.dialog.SavePasswordDialog;

class PushIdClickListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	PushIdClickListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		if ( Alarme.settings.emailRememberPassword == null ) {
			new SavePasswordDialog(activity).show();
		}
		else new ChangePasswordDialog(activity).show();
	}
}
