/*
 * Worker-thread body for the sign-up button: accountExists decides whether it resets the password
 * of a confirmed account or creates a new account.
 */
package br.com.telvonex.alarme.dialog;

class LoginTask implements Runnable {
    final LoginClickListener listener;

    LoginTask(LoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        if (this.listener.dialog.accountExists) {
            this.listener.dialog.resetPassword();
        } else {
            this.listener.dialog.createAccount();
        }
    }

	

    		
}
