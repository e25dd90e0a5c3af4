/*
 * Keeps sensitivityLabel in step with the bar, also when progress is set by code, since fromUser
 * is ignored.
 */
package br.com.telvonex.alarme;

import android.widget.SeekBar;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Shows the sensitivity bar's value in its label.
 */
class SensitivityBarListener implements SeekBar.OnSeekBarChangeListener {

	final ConfigurationActivity	activity;

	SensitivityBarListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// The raw progress is appended with no separator, so progress 7 gives the
		// sensitivity_label text followed by 7.
		activity.sensitivityLabel.setText(activity.getString(R.string.sensitivity_label) + progress);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {}
}
