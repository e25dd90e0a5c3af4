/*
 * Handles the pin pad's 7 key: appends "7" to the entered password and one masking asterisk to the
 * shown field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit7Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit7Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {		
		pinPad.enteredPassword = pinPad.enteredPassword + "7";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
