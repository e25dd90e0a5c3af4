package br.com.telvonex.alarme.dialog;

import android.view.View;

class LoginClickListener implements android.view.View.OnClickListener {
    final LoginDialog dialog;

    LoginClickListener(LoginDialog dialog) {
        super();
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
		
        Thread t = new Thread(new LoginTask(LoginClickListener.this));
        t.start();
    }


}
