/*
 * After a successful recovery request, opens the recovery success dialog and then closes the
 * change-password dialog, on that dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class ChangePasswordSuccessHandler extends Handler {
		
    final ChangePasswordDialog dialog;
	
    ChangePasswordSuccessHandler(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }	
	

    @Override
    public void handleMessage(Message msg) {
        new RecoverySuccessDialog(dialog.context).show();
		dialog.dismiss();
    }
}
