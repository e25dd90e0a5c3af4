/*
 * A Runnable that, when run, asks the holder's dialog to recover the password.
 */
package br.com.telvonex.alarme.dialog;

class DelayedTask implements Runnable {
	final RecoveryClickListener holder;

	DelayedTask(RecoveryClickListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.dialog.recoverPassword();
	}
}
