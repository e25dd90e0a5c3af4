/*
 * Click handler for the email help icon. It shows a help overlay with the warning_no_email text,
 * using the owning dialog's context.
 */
package br.com.telvonex.alarme.dialog;

import android.view.View;

import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

class HelpEmailListener implements View.OnClickListener{
	final SavePasswordDialog dialog;
	
	HelpEmailListener(SavePasswordDialog dialog){
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		Utils.showHelpDialog(dialog.context, dialog.context.getResources().getString(R.string.warning_no_email));
	}	
}
