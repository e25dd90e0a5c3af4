/*
 * Shows the error text that login, createAccount or resetPassword put in a message's obj as a help
 * dialog, on the login dialog's thread.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

import br.com.telvonex.alarme.net.Utils;

class LoginErrorHandler extends Handler {
    final LoginDialog dialog;

    LoginErrorHandler(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        String error = (String) msg.obj;
        Utils.showHelpDialog(dialog.context, error);
    }


}
