package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * The recovery request failed: shows the no-connection message over the PIN pad.
 */
class PinErrorHandler extends Handler {
	final PasswordDialog pinPad;

	PinErrorHandler(PasswordDialog pinPad) {
		this.pinPad = pinPad;
	}

	@Override
	public void handleMessage(Message msg) {
		Utils.showHelpDialog(pinPad.context, pinPad.context.getString(R.string.sem_conexao));
	}
}
