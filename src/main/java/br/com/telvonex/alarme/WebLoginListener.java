/*
 * Sends the web login button to one of four dialogs, chosen by the stored web account fields in
 * Alarme.settings. This happens only when pushId is non-empty and a network is available;
 * otherwise the matching help message appears instead.
 */
package br.com.telvonex.alarme;

import android.view.View;

import br.com.telvonex.alarme.dialog.ConfirmationDialog;
import br.com.telvonex.alarme.dialog.LoginDialog;
import br.com.telvonex.alarme.dialog.ShowInfoDialog;
import br.com.telvonex.alarme.dialog.StartInfoDialog;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

class WebLoginListener implements View.OnClickListener {
	
	private final ConfigurationActivity	activity;
	
	WebLoginListener(ConfigurationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (( Alarme.pushId != null && Alarme.pushId.length() > 0 )) {
			if ( ! Utils.isNetworkAvailable(activity)) {
				Utils.showHelpDialog(activity, activity.getText(R.string.sem_conexao).toString());
			}
			else {
				// Checked in order. No code and no email gives StartInfoDialog. A code with
				// webConfirmationAccount false gives ConfirmationDialog, and with it true gives
				// ShowInfoDialog. Only an email without a code reaches LoginDialog. Both strings
				// must be non-null.
				if ( Alarme.settings.webConfirmationCode.length() == 0 && Alarme.settings.webEmail.length() == 0 ) {
					new StartInfoDialog(activity).show();
				}
				else if ( Alarme.settings.webConfirmationCode.length() > 0 && Alarme.settings.webConfirmationAccount == false ) {
					new ConfirmationDialog(activity).show();
				}
				else if ( Alarme.settings.webConfirmationCode.length() > 0 && Alarme.settings.webConfirmationAccount == true ) {
					new ShowInfoDialog(activity).show();
				}
				else {
					new LoginDialog(activity).show();
				}	
			}
		}
		else {
			Utils.showHelpDialog(activity, activity.getText(R.string.web_no_pushID).toString());
		}
	}
}
