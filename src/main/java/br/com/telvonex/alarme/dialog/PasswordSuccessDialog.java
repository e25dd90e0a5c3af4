/*
 * Full-screen translucent confirmation shown after a password is saved. It styles its text and
 * Done button with the asset font, and Done dismisses it through PasswordSuccessDoneListener.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

public class PasswordSuccessDialog extends Dialog{
	Context context;
	TextView successText;
	Button doneButton;
	
	public PasswordSuccessDialog(Context context){
		super(context, android.R.style.Theme_Translucent);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		// Lets the back key close it as well as the Done button.
		setCancelable(true);
		setContentView(R.layout.password_confirmation_success);
		
		this.context = context;
		successText = (TextView)findViewById(R.id.txtSuccess);
		doneButton = (Button)findViewById(R.id.btnDone);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		successText.setTypeface(font);	
		doneButton.setTypeface(font);
		
		doneButton.setOnClickListener(new PasswordSuccessDoneListener(this));
	}
}
