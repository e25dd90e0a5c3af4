/*
 * Done button handler for the password success dialog; a click only dismisses that dialog.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class PasswordSuccessDoneListener implements View.OnClickListener{
	final PasswordSuccessDialog dialog;
	
	PasswordSuccessDoneListener(PasswordSuccessDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
