/*
 * Dialog that reports a finished web login or account confirmation; LoginSuccessHandler and
 * ConfirmationSuccessHandler open it. Its done button closes it through DismissClickListener, and
 * layout, font and listener are all set in the constructor.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

public class SuccessDialog extends Dialog
{
	Context context;
	Button doneButton;
	
	TextView messageLabel;
	
	public SuccessDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.web_login_confirmation_success);
	    
	    this.context = context;
	    
	    messageLabel = (TextView)this.findViewById(R.id.txtSuccess);
	    doneButton = (Button)this.findViewById(R.id.btnDone);
	    
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    messageLabel.setTypeface(tf);
	    doneButton.setTypeface(tf);
	    
	    doneButton.setOnClickListener(new DismissClickListener(this));
	}
}
