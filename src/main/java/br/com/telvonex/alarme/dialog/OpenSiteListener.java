/*
 * Opens a fixed web address through an ACTION_VIEW intent started from the ActivationDialog's
 * context, leaving the dialog open.
 */
package br.com.telvonex.alarme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteListener implements View.OnClickListener {
	
	final ActivationDialog dialog;

    OpenSiteListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }
	
	@Override
	public void onClick(View v) {
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/apps/getalarm/")));
    }
}
