package br.com.telvonex.alarme.dialog;

import android.view.View;

class DismissClickListener implements android.view.View.OnClickListener {

    final SuccessDialog dialog;

    DismissClickListener(SuccessDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
