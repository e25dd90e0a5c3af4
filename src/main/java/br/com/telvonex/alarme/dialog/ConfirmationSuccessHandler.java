/*
 * After confirmCode succeeds, opens the success dialog with the same context and then closes the
 * confirmation dialog, on that dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class ConfirmationSuccessHandler extends Handler {
    final ConfirmationDialog dialog;

    ConfirmationSuccessHandler(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        new SuccessDialog(dialog.context).show();
        dialog.dismiss(); 
    }

}
