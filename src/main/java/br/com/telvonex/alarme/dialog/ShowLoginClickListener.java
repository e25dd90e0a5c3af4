/*
 * Drives the login button in two steps. A click made while the login e-mail field is GONE only
 * reveals both login fields, and later clicks validate the entries and start the login.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

class ShowLoginClickListener implements View.OnClickListener {
    final LoginDialog dialog;

    ShowLoginClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // the first click only reveals the login fields
        if (dialog.loginEmailInput.getVisibility() == View.GONE) {
            dialog.loginEmailInput.setVisibility(View.VISIBLE);
			dialog.loginPasswordInput.setVisibility(View.VISIBLE);
            return;
        } 
		else if (dialog.loginPasswordInput.getText() != null && dialog.loginPasswordInput.getText().length() > 0 && dialog.isValidEmail(dialog.loginEmailInput.getText().toString())) {
            dialog.progressDialog.show();
			new Thread(new AuthTask(this)).start();
			return;
		}
		

        // Reached only when validation fails, and shows the same help message as the sign-up form.
        Utils.showHelpDialog(dialog.context, 
							 dialog.context.getText(R.string.web_email_password).toString());
    }
	
	
}
