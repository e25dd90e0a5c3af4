/*
 * Does the same as the site button listener but is bound to the dialog's link text: it starts a
 * VIEW intent for that address.
 */
package br.com.telvonex.alarme.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenSiteLinkListener implements View.OnClickListener{
	final ProVersionDialog dialog;
	
	OpenSiteLinkListener(ProVersionDialog dialog){
		this.dialog = dialog;
	}
	
	public void onClick(View v) {
		Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.partner.example"));
		dialog.context.startActivity(i);		
	}
}
