package br.com.telvonex.alarme;

import android.os.Handler;
import android.os.Message;

/**
 * activationTime has passed: the alarm is armed, and paranoid mode starts its watchdog.
 */
class ServiceActivationHandler extends Handler {

	final AlarmeService	service;

	ServiceActivationHandler(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		service.armed = true;
		if ( Alarme.settings.paranoic ) service.startTimer();
	}
}
