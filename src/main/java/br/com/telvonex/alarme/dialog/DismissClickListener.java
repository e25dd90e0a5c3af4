/*
 * Closes the success dialog when its done button is clicked, with no other effect.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final SuccessDialog dialog;

    DismissClickListener(SuccessDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
