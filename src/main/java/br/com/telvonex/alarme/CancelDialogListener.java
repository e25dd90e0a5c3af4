/*
 * Negative button of the exit question; cancel() only closes the dialog, leaving the activity and
 * the service running.
 */
package br.com.telvonex.alarme;

import android.content.DialogInterface;

/**
 * Cancel of the exit question: stays.
 */
class CancelDialogListener implements DialogInterface.OnClickListener {

	final Alarme	alarm;

	CancelDialogListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
