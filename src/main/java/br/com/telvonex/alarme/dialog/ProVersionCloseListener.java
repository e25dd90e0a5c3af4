/*
 * Close icon handler for the pro version dialog; a click simply dismisses it.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class ProVersionCloseListener implements View.OnClickListener{
	final ProVersionDialog dialog;
	
	ProVersionCloseListener(ProVersionDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
