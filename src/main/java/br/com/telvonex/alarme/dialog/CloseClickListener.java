package br.com.telvonex.alarme.dialog;

import android.view.View;

class CloseClickListener implements android.view.View.OnClickListener {

    final ActivationDialog dialog;

    CloseClickListener(ActivationDialog dialog) {
        super();
        this.dialog = dialog;
    }
	
    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
