/*
 * Handles the pin pad's 2 key: appends "2" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit2Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit2Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "2";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
