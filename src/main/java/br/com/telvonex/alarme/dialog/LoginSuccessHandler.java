/*
 * After login succeeds, opens the success dialog with the login dialog's context and then closes
 * the login dialog.
 */
package br.com.telvonex.alarme.dialog;

import android.os.Handler;
import android.os.Message;

class LoginSuccessHandler extends Handler {
    final LoginDialog dialog;

    LoginSuccessHandler(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        new SuccessDialog(dialog.context).show();
		dialog.dismiss();
    }

	
}
