package br.com.telvonex.alarme;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * OK of the exit question: leaves the app, and stops the service unless the alarm is active.
 */
class ExitDialogListener implements DialogInterface.OnClickListener {

	final Alarme	alarm;

	ExitDialogListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if ( !alarm.service.active ) alarm.stopService(new Intent(alarm, AlarmeService.class));
		alarm.finish();
	}
}
