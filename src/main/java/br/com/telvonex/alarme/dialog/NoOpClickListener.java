package br.com.telvonex.alarme.dialog;

import android.view.View;

class NoOpClickListener implements android.view.View.OnClickListener {

    final ActivationDialog dialog;

    NoOpClickListener(ActivationDialog dialog) {
        super();
        this.dialog = dialog;
    }
    
	
	
	@Override
	public void onClick(View v) {
		// intentionally does nothing
	}
}
