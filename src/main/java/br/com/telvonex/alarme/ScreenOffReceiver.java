package br.com.telvonex.alarme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Some devices stop the accelerometer when the screen goes off: while active, it is registered
 * again shortly after.
 */
class ScreenOffReceiver extends BroadcastReceiver {

	final AlarmeService	service;

	ScreenOffReceiver(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ( service.active ) service.rearmHandler.sendEmptyMessageDelayed(0, 500);
	}
}
