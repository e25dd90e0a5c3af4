/*
 * Gives an ActivationDialog view a click listener that takes no action, so clicks on it are
 * consumed and change nothing.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {

    final ActivationDialog dialog;

    NoOpClickListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }
    
	
	
	@Override
	public void onClick(View v) {
		// intentionally does nothing
	}
}
