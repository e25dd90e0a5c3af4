/*
 * Checks the code typed into ConfirmationDialog before any network call. When the code passes, it
 * shows the loading dialog and starts ConfirmTask on a new thread, which runs confirmCode.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

import br.com.telvonex.alarme.Alarme;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

class ConfirmButtonListener implements View.OnClickListener {

    final ConfirmationDialog dialog;

    ConfirmButtonListener(ConfirmationDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // An empty entry and a mismatch both show the same wrong-key message and start nothing.
        if (dialog.codeInput.getText().toString().length() <= 0) {
            Utils.showHelpDialog(dialog.context, 
								 dialog.context.getResources().getString(R.string.web_wrong_key));
        } 
		// the entered code must match the stored one before it is sent to the server
		else if (!Alarme.settings.webConfirmationCode.equalsIgnoreCase(dialog.codeInput.getText().toString())) {
            Utils.showHelpDialog(dialog.context, 
								 dialog.context.getResources().getString(R.string.web_wrong_key));
        } 
		else {
            // Shown here on the UI thread; confirmCode's finally block dismisses it.
            dialog.progressDialog.show();
            new Thread(new ConfirmTask(this)).start();
        }
	}
	
	
	
}
