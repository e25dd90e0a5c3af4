/*
 * Reacts to a model spinner choice by selecting that same position again, which leaves the choice
 * as made; onNothingSelected does nothing, so the last position stays.
 */
package br.com.telvonex.alarme;

import android.view.View;
import android.widget.AdapterView;

class ModelSpinnerListener implements AdapterView.OnItemSelectedListener {

	final ConfigurationActivity	activity;

	ModelSpinnerListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		activity.modelSpinner.setSelection(position);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
