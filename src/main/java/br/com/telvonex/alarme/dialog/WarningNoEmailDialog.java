/*
 * Translucent warning shown when a password is saved without an email. Only the title text and the
 * Back button get the asset font, and Back dismisses the dialog.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

public class WarningNoEmailDialog extends Dialog{

	TextView warningText;
	TextView messageText;
	Button backButton;
	Context context;

	public WarningNoEmailDialog(Context context){
		super(context, android.R.style.Theme_Translucent);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setContentView(R.layout.warning_no_email);

		this.context = context;

		warningText = (TextView)findViewById(R.id.txtwarn);
		// messageText keeps the font set by the layout.
		messageText = (TextView)findViewById(R.id.txttext);

		backButton = (Button)findViewById(R.id.btnBack);

		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		warningText.setTypeface(font);

		backButton.setTypeface(font);
		backButton.setOnClickListener(new WarningNoEmailDismissListener(this));
	}		
}
