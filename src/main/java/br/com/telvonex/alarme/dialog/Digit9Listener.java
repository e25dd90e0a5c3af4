package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit9Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit9Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	/**
	 * Appends 9 and one mask character, so the view shows one asterisk per digit.
	 */
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "9";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
