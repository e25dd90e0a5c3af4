/*
 * Closes an ActivationDialog when its button is clicked, with no other effect.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final ActivationDialog dialog;

    CloseClickListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }
	
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
