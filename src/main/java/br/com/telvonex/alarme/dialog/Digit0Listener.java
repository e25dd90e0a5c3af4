package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit0Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit0Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	/**
	 * Appends 0 and one mask character, so the view shows one asterisk per digit.
	 */
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "0";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
