/*
 * Closes the account info dialog when its done button is clicked, with no other effect.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class ShowInfoDismissListener implements View.OnClickListener { 

    final ShowInfoDialog dialog;

    ShowInfoDismissListener(ShowInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
