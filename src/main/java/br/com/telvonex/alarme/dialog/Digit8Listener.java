package br.com.telvonex.alarme.dialog;

import android.view.View;

class Digit8Listener implements View.OnClickListener {
	final PasswordDialog pinPad;
	
	Digit8Listener(PasswordDialog pinPad){
		this.pinPad = pinPad;
	}	    	    	    	    	    
	
	/**
	 * Appends 8 and one mask character, so the view shows one asterisk per digit.
	 */
	public void onClick(View v) {
		pinPad.enteredPassword = pinPad.enteredPassword + "8";
		pinPad.passwordView.setText(pinPad.passwordView.getText() + "*");
	}
}
