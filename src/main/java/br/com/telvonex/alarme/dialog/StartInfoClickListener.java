/*
 * Moves from the start info dialog to the login dialog, closing the first and opening the second
 * with the same context.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

class StartInfoClickListener implements View.OnClickListener {
    final StartInfoDialog dialog;

    StartInfoClickListener(StartInfoDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        new LoginDialog(dialog.context).show();
    }
	
	
	
	
	
}
