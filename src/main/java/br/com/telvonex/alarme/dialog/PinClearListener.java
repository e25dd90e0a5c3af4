package br.com.telvonex.alarme.dialog;

import android.view.View;

/**
 * Clear key of the PIN pad.
 */
class PinClearListener implements View.OnClickListener {
	final PasswordDialog pinPad;

	PinClearListener(PasswordDialog pinPad) {
		this.pinPad = pinPad;
	}

	public void onClick(View v) {
		pinPad.clear();
	}
}
