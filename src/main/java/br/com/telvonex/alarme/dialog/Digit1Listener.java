/*
 * Handles the pin pad's 1 key: appends "1" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit1Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit1Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "1";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
