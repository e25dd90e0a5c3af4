/*
 * Hands the click to the bound service, so alarm.service must be set before the button is pressed.
 */
package br.com.telvonex.alarme;

import android.view.View;

/**
 * Turn-on button: arms the alarm.
 */
class AlarmeButtonListener implements View.OnClickListener {

	final Alarme	alarm;

	AlarmeButtonListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(View v) {
		alarm.service.arm();
	}
}
