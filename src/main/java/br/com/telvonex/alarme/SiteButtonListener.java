/*
 * Opens the vendor web page through ACTION_VIEW when the site button is tapped, the same as
 * HelpLinkListener does for the link label.
 */
package br.com.telvonex.alarme;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SiteButtonListener implements View.OnClickListener {

	private final ConfigurationActivity	activity;

	SiteButtonListener(ConfigurationActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-vendor.example"));
		activity.startActivity(intent);
	}
}
