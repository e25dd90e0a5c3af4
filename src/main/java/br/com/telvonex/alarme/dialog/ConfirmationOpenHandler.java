/*
 * After a sign-up or a password reset succeeds, replaces the login dialog with the code
 * confirmation dialog, on the login dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class ConfirmationOpenHandler extends Handler {
    final LoginDialog dialog;

    ConfirmationOpenHandler(LoginDialog dialog) {
        this.dialog = dialog;
    }
    
    

    @Override
    public void handleMessage(Message msg) {
        new ConfirmationDialog(dialog.context).show();
		dialog.dismiss();
    }
	
	
	
}
