/*
 * Shows the error text that confirmCode placed in a message's obj as an alert over the
 * confirmation dialog, on that dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class ConfirmationErrorHandler extends Handler {
    final ConfirmationDialog dialog;

    ConfirmationErrorHandler(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        String error = (String) msg.obj;
        dialog.showAlert(error);
    }
    
    
}
