package br.com.telvonex.alarme;

/**
 * On resume: a registered user's trial is checked again, so the count is fresh.
 */
class AlarmeUpdateRunnable implements Runnable {

	final Alarme	alarm;

	AlarmeUpdateRunnable(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void run() {
		if ( AppInfo.goodUser == 1 ) alarm.handler.obtainMessage(0).sendToTarget();
	}
}
