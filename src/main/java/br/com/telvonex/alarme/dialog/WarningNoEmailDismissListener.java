/*
 * Back button handler for the no-email warning dialog; a click only dismisses that dialog.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class WarningNoEmailDismissListener implements View.OnClickListener{
	final WarningNoEmailDialog dialog;
	
	WarningNoEmailDismissListener(WarningNoEmailDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
