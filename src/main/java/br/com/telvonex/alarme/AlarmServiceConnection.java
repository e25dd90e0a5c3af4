/*
 * Bridges Alarme and AlarmeService. On connect it marks the bind, stores the service and runs
 * initViews, which reads it. On disconnect it clears both.
 */
package br.com.telvonex.alarme;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class AlarmServiceConnection	implements
								ServiceConnection {

	final Alarme alarm;

	AlarmServiceConnection(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		alarm.serviceBound = true;
		// The cast holds for the ServiceBinder that AlarmeService.onBind returns.
		ServiceBinder binder = ( ServiceBinder ) service;
		alarm.service = binder.getService();
		alarm.initViews();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		alarm.serviceBound = false;
		alarm.service = null;
	}
}
