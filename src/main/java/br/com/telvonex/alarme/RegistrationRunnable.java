package br.com.telvonex.alarme;

import com.analytics.Tracker;

/**
 * First start, on a worker thread: registers with the analytics SDK, keeps the push id it hands
 * back, and asks the main thread to check the trial.
 */
class RegistrationRunnable implements Runnable {

	final Alarme	alarm;

	RegistrationRunnable(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void run() {
		Alarme.pushId = Tracker.register(alarm);
		AppInfo.goodUser = 1;
		AppInfo.savePrefs(alarm);
		alarm.handler.obtainMessage(0).sendToTarget();
	}
}
