/*
 * Handles the pin pad's 4 key: appends "4" to the entered password and one asterisk to the shown
 * field.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit4Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit4Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "4";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
