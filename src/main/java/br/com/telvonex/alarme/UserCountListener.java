package br.com.telvonex.alarme;

import com.analytics.Tracker;

/**
 * Receives the user's count from the analytics SDK; below AppInfo.amount the app runs as free.
 */
class UserCountListener implements Tracker.CountListener {

	final Alarme	alarm;

	UserCountListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onCount(int count) {
		AppInfo.userAccount = count;
		AppInfo.savePrefs(alarm);
		Alarme.isPro = count >= AppInfo.amount;
	}
}
