/*
 * Store link of the pro-version dialog; the id comes from the context's package name, so the page
 * matches whatever package is installed.
 */
package br.com.telvonex.alarme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the app's store page through ACTION_VIEW.
 */
class MktClickListener implements View.OnClickListener{
	final ProVersionDialog dialog;
	
	MktClickListener(ProVersionDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + dialog.context.getPackageName()));
		dialog.context.startActivity(i);		
	}
}
