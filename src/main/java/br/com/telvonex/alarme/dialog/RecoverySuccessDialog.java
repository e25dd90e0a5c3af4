/*
 * Translucent confirmation shown after password recovery. Its text names the recovery email stored
 * in Alarme.settings, and Done dismisses it.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import br.com.telvonex.alarme.Alarme;

import com.coolbsoft.sjcaralarmfive.R;

public class RecoverySuccessDialog extends Dialog{
	TextView successText;
	Button doneButton;
	
	public RecoverySuccessDialog(Context context){
		super(context, android.R.style.Theme_Translucent);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);		
		setCancelable(true);
		setContentView(R.layout.recovery_password_success);
		
		successText = (TextView)findViewById(R.id.txtSuccess);
		doneButton = (Button)findViewById(R.id.btnDone);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		successText.setTypeface(font);	
		doneButton.setTypeface(font);
		
		// Reads emailRememberPassword when the dialog is built. If nothing was saved, the field is
		// null and string concatenation appends the word null.
		successText.setText(context.getText(R.string.recovery_password) + " " 
				+ Alarme.settings.emailRememberPassword);
		
		doneButton.setOnClickListener(new RecoverySuccessDoneListener(this));
	}
}
