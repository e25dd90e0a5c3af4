/*
 * Handler that treats every message the same, whatever its contents: it shows the recovery success
 * dialog, then dismisses the pin pad.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class RecoveryHandler extends Handler{
	final PasswordDialog pinPad;
	
	RecoveryHandler (PasswordDialog pinPad){
		this.pinPad = pinPad;
	}
	
	@Override
	public void handleMessage(Message msg) {
		new RecoverySuccessDialog(pinPad.context).show();
		pinPad.dismiss();		
	}
}
