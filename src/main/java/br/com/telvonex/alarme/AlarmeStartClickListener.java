package br.com.telvonex.alarme;

import android.view.View;

/**
 * Turn-off button: disarms at once when no password is saved, else opens the PIN pad empty.
 */
class AlarmeStartClickListener implements View.OnClickListener {

	final Alarme	alarm;

	AlarmeStartClickListener(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void onClick(View v) {
		if ( ConfigurationActivity.isBlank(Alarme.settings.password) ) {
			alarm.stopAlarm();
		}
		else {
			alarm.unlockDialog.clear();
			alarm.unlockDialog.show();
		}
	}
}
