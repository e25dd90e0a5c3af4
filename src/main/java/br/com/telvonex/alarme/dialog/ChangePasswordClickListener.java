/*
 * Connects the change-password dialog's done button to changePassword, which checks the entries
 * and saves the new password.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class ChangePasswordClickListener implements View.OnClickListener {
    final ChangePasswordDialog dialog;

    ChangePasswordClickListener(ChangePasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.changePassword();
    }
}
