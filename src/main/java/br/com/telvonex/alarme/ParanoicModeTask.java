package br.com.telvonex.alarme;

import java.util.TimerTask;

/**
 * Paranoid-mode watchdog: waits on sensorListener, which every reading notifies. When no reading
 * comes within a second, the accelerometer is registered again through rearmHandler.
 */
class ParanoicModeTask extends TimerTask {

	final AlarmeService	service;

	ParanoicModeTask(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void run() {
		synchronized ( service.sensorListener ) {
			long start = System.currentTimeMillis();
			try {
				service.sensorListener.wait(1000);
			}
			catch (InterruptedException e) {
				return;
			}
			if ( System.currentTimeMillis() - start >= 1000 ) service.rearmHandler.sendEmptyMessage(0);
		}
	}
}
