/*
 * Opens the market details page for this app's own package, taken from the dialog's context,
 * through an ACTION_VIEW intent.
 */
package br.com.telvonex.alarme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PlayClickListener implements View.OnClickListener {

    final ActivationDialog dialog;

    PlayClickListener(ActivationDialog dialog) {
        this.dialog = dialog;
    }

	@Override
	public void onClick(View v) {
        dialog.context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dialog.context.getPackageName())));
    }
}
