/*
 * Shows the error text that recoverPassword puts in a message's obj as a help dialog over the
 * change-password dialog's context, on that dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

import br.com.telvonex.alarme.net.Utils;

class ChangePasswordErrorHandler extends Handler {
    final ChangePasswordDialog dialog;

    ChangePasswordErrorHandler(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }
	
	

    @Override
    public void handleMessage(Message msg) {
        String error = (String)msg.obj;
        Utils.showHelpDialog(dialog.context,  error);
    }
}
