/*
 * Click handler that dismisses the dialog given at construction; the help overlay's frame uses it.
 */
package br.com.telvonex.alarme.net;

import android.app.Dialog;
import android.view.View;

class DismissListener implements View.OnClickListener {
	private final Dialog dialog;

	DismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
