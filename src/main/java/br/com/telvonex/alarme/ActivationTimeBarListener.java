/*
 * Updates activationTimeLabel on every progress change, including changes made through
 * setProgress, since fromUser is never checked.
 */
package br.com.telvonex.alarme;

import android.widget.SeekBar;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the activation time bar's value in its label, in seconds.
 */
class ActivationTimeBarListener implements SeekBar.OnSeekBarChangeListener {

	final ConfigurationActivity	activity;

	ActivationTimeBarListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Progress 5 gives the activation_time_label text, then " (5 ", the seconds_abbr text and
		// ")".
		activity.activationTimeLabel.setText(activity.getString(R.string.activation_time_label) + " (" + progress + " "
				+ activity.getString(R.string.seconds_abbr) + ")");
	}

	/**
	 * Start and stop of a drag need no action; only the value matters.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
