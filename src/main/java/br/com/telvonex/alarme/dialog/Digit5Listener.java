/*
 * Handles the pin pad's 5 key: appends "5" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit5Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit5Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "5";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
