/*
 * Closes the alert built by ConfirmationDialog.showAlert by cancelling the DialogInterface passed
 * to onClick, not the confirmation dialog itself.
 */
package br.com.telvonex.alarme.dialog;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
    final ConfirmationDialog dialog;

    CancelClickListener(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
