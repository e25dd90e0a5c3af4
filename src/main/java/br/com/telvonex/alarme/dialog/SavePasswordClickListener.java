/*
 * Done button handler for saving a password. With a blank or whitespace-only email, the first tap
 * shows a warning and sets a flag, so the next tap saves anyway.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class SavePasswordClickListener implements View.OnClickListener{
	final SavePasswordDialog dialog;
	
	SavePasswordClickListener(SavePasswordDialog dialog){
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(View v) {
		if (dialog.canSubmit()){
			if (!dialog.emailWarningShown && dialog.emailInput.getText().toString().trim().length()<= 0){
				dialog.emailWarningShown = true;
				new WarningNoEmailDialog(dialog.context).show();				
			}else{
				dialog.savePassword();
			}
		}		
	}
}
