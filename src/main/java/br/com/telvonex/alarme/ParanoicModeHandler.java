/*
 * Restarts the accelerometer feed for the service, at the SENSOR_DELAY_UI rate, whenever any
 * message arrives.
 */
package br.com.telvonex.alarme;

import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Message;

/**
 * Unregisters and registers the accelerometer again.
 */
class ParanoicModeHandler extends Handler {

	final AlarmeService	service;

	ParanoicModeHandler(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// There is nothing to register again until the service has its sensor manager.
		if ( service.sensorManager == null ) return;
		// Dropping and re-adding the listener restarts delivery on devices that stopped sending
		// readings.
		service.sensorManager.unregisterListener(service);
		service.sensorManager.registerListener(service, service.accelerometer, SensorManager.SENSOR_DELAY_UI);
	}
}
