/*
 * Updates triggerTimeLabel on every progress change, including changes made through setProgress,
 * because fromUser is not checked.
 */
package br.com.telvonex.alarme;

import android.widget.SeekBar;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the trigger time bar's value in its label, in seconds.
 */
class TriggerTimeBarListener implements SeekBar.OnSeekBarChangeListener {

	final ConfigurationActivity	activity;

	TriggerTimeBarListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 10 gives the trigger_time_label text, then " (10 ", the seconds_abbr text and
		// ")".
		activity.triggerTimeLabel.setText(activity.getString(R.string.trigger_time_label) + " (" + progress + " "
				+ activity.getString(R.string.seconds_abbr) + ")");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
