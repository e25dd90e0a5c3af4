package br.com.telvonex.alarme.dialog;

import android.view.View;

/**
 * OK key of the PIN pad.
 */
class PinOkListener implements View.OnClickListener {
	final PasswordDialog pinPad;

	PinOkListener(PasswordDialog pinPad) {
		this.pinPad = pinPad;
	}

	public void onClick(View v) {
		pinPad.checkPassword();
	}
}
