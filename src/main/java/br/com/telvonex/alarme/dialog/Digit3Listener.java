/*
 * Handles the pin pad's 3 key: appends "3" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit3Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit3Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "3";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
