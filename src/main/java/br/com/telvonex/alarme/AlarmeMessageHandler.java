package br.com.telvonex.alarme;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 runs the trial check on the main thread.
 */
class AlarmeMessageHandler extends Handler {

	final Alarme	alarm;

	AlarmeMessageHandler(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void handleMessage(Message msg) {
		if ( msg.what == 0 ) alarm.checkTrial();
	}
}
