/*
 * Opens the vendor web page through an ACTION_VIEW intent when the link label is tapped; with no
 * app to handle it, startActivity throws.
 */
package br.com.telvonex.alarme;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class HelpLinkListener implements View.OnClickListener {
	
	private final ConfigurationActivity	activity;

	HelpLinkListener(ConfigurationActivity a) {
		activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-vendor.example"));
		activity.startActivity(intent);
	}
}
