package br.com.telvonex.alarme;

import android.os.Binder;

/**
 * Local binder that hands the running service to AlarmServiceConnection.
 */
class ServiceBinder extends Binder {

	final AlarmeService	service;

	ServiceBinder(AlarmeService service) {
		this.service = service;
	}

	AlarmeService getService() {
		return service;
	}
}
