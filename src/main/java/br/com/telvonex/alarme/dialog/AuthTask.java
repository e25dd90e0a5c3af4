/*
 * Runs the login dialog's server login off the UI thread; the login button's listener starts it.
 */
package br.com.telvonex.alarme.dialog;

class AuthTask implements Runnable {
    final ShowLoginClickListener listener;

    AuthTask(ShowLoginClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.login();
    }
	
	
}
