/*
 * Done button handler for the recovery success dialog; a click only dismisses it.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class RecoverySuccessDoneListener implements View.OnClickListener{
	final RecoverySuccessDialog dialog;
	
	RecoverySuccessDoneListener(RecoverySuccessDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		dialog.dismiss();		
	}
}
