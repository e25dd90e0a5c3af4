package br.com.telvonex.alarme;

import android.view.View;

/**
 * Config button: opens the settings screen.
 */
class AlarmeRefreshListener implements View.OnClickListener {

	final Alarme	alarm;

	AlarmeRefreshListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(View v) {
		alarm.startConfig();
	}
}
