/*
 * Introductory dialog with a single done button that, through StartInfoClickListener, closes it
 * and opens LoginDialog. All setup happens in the constructor.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.widget.Button;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Muestra un boton que al hacer clic te manda al dialogo de 
 * la opcion del usuario
 */
public class StartInfoDialog extends Dialog
{
	/**
	 * Kept for StartInfoClickListener, which passes it to LoginDialog. LoginDialog casts it to
	 * ConfigurationActivity, so it must be one.
	 */
	Context context;
	Button doneButton;
	
	
	public StartInfoDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.web_login_start_info);
	    
	    this.context = context;
	    
	    doneButton = (Button)this.findViewById(R.id.btnDone);
	    
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    doneButton.setTypeface(tf);
	    
	    doneButton.setOnClickListener(new StartInfoClickListener(this));
	}
}
