/*
 * Handles the sign-up button. Invalid input stops at validateInput's help dialog. Otherwise the
 * loading dialog is shown and LoginTask runs on a new thread.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    LoginClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog.validateInput()) { 
			dialog.progressDialog.show();
		} 
		else {
            return;
        }
		
        new Thread(new LoginTask(this)).start();
    }


}
