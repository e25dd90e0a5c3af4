/*
 * Builds a full-screen, translucent, untitled activation dialog from the activation_code layout.
 * It applies one asset font to its four buttons and gives each button and the link text its own
 * listener class. Each listener receives this dialog, so it can reach the fields it needs. The
 * context passed in must be a ConfigurationActivity, because the loading dialog is built from it
 * through a cast.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.telvonex.alarme.ConfigurationActivity;

import com.coolbsoft.sjcaralarmfive.R;

public class ActivationDialog extends Dialog{
	
	EditText codeInput;
	Button activateButton;
	TextView activateText;
	TextView dontActivateText;
	Context context;
	Button playButton;
	Button backButton;
	Button siteButton;
	TextView linkText;
	LoadingDialog progressDialog;
	
	public ActivationDialog(Context context){
		super(context, android.R.style.Theme_Translucent);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setContentView(R.layout.activation_code);
		// Keeps the soft keyboard hidden when the dialog opens, even though the layout holds a
		// code input field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		this.context = context;
		
		// Throws ClassCastException if the context is not a ConfigurationActivity.
		progressDialog = new LoadingDialog((ConfigurationActivity)this.context);
		
		activateText = (TextView)findViewById(R.id.txtActivate);
		dontActivateText = (TextView)findViewById(R.id.txtDontActCode);
		
		codeInput = (EditText)findViewById(R.id.verificationCode);
		activateButton = (Button)findViewById(R.id.btnActive);
		playButton = (Button)findViewById(R.id.btnPlay);
		backButton = (Button)findViewById(R.id.btnBack);
		siteButton = (Button)findViewById(R.id.btnJorli);
		linkText = (TextView)findViewById(R.id.txtLink);
		
		// Loaded from assets each time the dialog is built, then shared by the four buttons.
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		playButton.setTypeface(font);
		siteButton.setTypeface(font);
		activateButton.setTypeface(font);
		backButton.setTypeface(font);
		
		activateButton.setOnClickListener(new NoOpClickListener(this));
		playButton.setOnClickListener(new PlayClickListener(this));
		backButton.setOnClickListener(new CloseClickListener(this));
		siteButton.setOnClickListener(new OpenSiteDismissListener(this));
		linkText.setOnClickListener(new OpenSiteListener(this));
	}	
}
