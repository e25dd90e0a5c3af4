/*
 * Dialog that shows the stored web account e-mail from Alarme.settings, read once when it is
 * built. Its done button closes it through ShowInfoDismissListener. All setup happens in the
 * constructor.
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

public class ShowInfoDialog extends Dialog
{
	Context context;
	Button doneButton;
	
	TextView emailLabel;
	
	public ShowInfoDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.web_login_show_info);
	    
	    this.context = context;
	    
	    emailLabel = (TextView)this.findViewById(R.id.txtEmail);
	    doneButton = (Button)this.findViewById(R.id.btnDone);
	    
	    // Only the button gets the custom font; the e-mail label keeps the layout's font.
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    doneButton.setTypeface(tf);
	    
	    emailLabel.setText(Alarme.settings.webEmail);
	    doneButton.setOnClickListener(new ShowInfoDismissListener(this));
	}
}
