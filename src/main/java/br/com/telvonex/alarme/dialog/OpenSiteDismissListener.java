/*
 * Opens a fixed web address through an ACTION_VIEW intent started from the ActivationDialog's
 * context, then closes the dialog; OpenSiteListener does the same but leaves the dialog open.
 */
package br.com.telvonex.alarme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteDismissListener implements View.OnClickListener {

    final ActivationDialog dialog;

    OpenSiteDismissListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
            dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.vendor.example/apps/getalarm/")));
            dialog.dismiss();
        }
}
