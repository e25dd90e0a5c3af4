/*
 * Handles the pin pad's 6 key: appends "6" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit6Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit6Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "6";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
