package br.com.telvonex.alarme.dialog;

/**
 * When run, asks the holder's dialog to request recovery.
 */
class DelayedTask implements Runnable {
	final RecoveryConfirmListener holder;

	DelayedTask(RecoveryConfirmListener holder) {
		this.holder = holder;
	}

	@Override
	public void run() {
		holder.dialog.requestRecovery();
	}
}
