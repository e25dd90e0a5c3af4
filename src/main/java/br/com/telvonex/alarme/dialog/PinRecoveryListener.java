package br.com.telvonex.alarme.dialog;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Asks the server, on a worker thread, to mail the password to the recovery e-mail.
 */
class PinRecoveryListener implements View.OnClickListener, Runnable {
	final PasswordDialog pinPad;

	PinRecoveryListener(PasswordDialog pinPad) {
		this.pinPad = pinPad;
	}

	public void onClick(View v) {
		if ( !Utils.isNetworkAvailable(pinPad.context) ) {
			Utils.showHelpDialog(pinPad.context, pinPad.context.getString(R.string.sem_conexao));
			return;
		}
		new Thread(this).start();
	}

	public void run() {
		pinPad.recoverPassword();
	}
}
