/*
 * Takes a new password twice plus an optional recovery email and stores them through
 * Alarme.settings. The email field is prefilled from the device's first Google account. Done goes
 * through SavePasswordClickListener, which uses emailWarningShown before calling savePassword, and
 * the help icon shows the no-email warning text. On a match, savePassword persists the values,
 * reloads the settings, dismisses this dialog, updates the configuration screen's password field
 * and shows PasswordSuccessDialog.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.telvonex.alarme.Alarme;
import br.com.telvonex.alarme.ConfigurationActivity;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

public class SavePasswordDialog extends Dialog{

	EditText passwordInput;
	EditText repeatPasswordInput;
	EditText emailInput;
	TextView passwordLabel;
	TextView repeatPasswordLabel;
	TextView emailLabel;
	ImageView helpEmailIcon;
	Button doneButton;
	Context context;
	/**
	 * Starts false and is set by the click listener after the no-email warning, so that warning
	 * appears once per dialog.
	 */
	boolean emailWarningShown;
	LoadingDialog progressDialog;
	String googleEmail;
	
	public SavePasswordDialog(Context context){
		super(context, android.R.style.Theme_Translucent);

		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setContentView(R.layout.save_password_dialog);
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		this.context = context;
		// Casts the context, so it must be a ConfigurationActivity.
		progressDialog = new LoadingDialog((ConfigurationActivity)this.context);

		passwordLabel = (TextView)findViewById(R.id.txtPassword);
		repeatPasswordLabel = (TextView)findViewById(R.id.txtRepeatPassword);
		emailLabel = (TextView)findViewById(R.id.txtEmail);
		passwordInput = (EditText)findViewById(R.id.password);
		repeatPasswordInput = (EditText)findViewById(R.id.repeatPassword);
		emailInput = (EditText)findViewById(R.id.email);
		helpEmailIcon = (ImageView)findViewById(R.id.helpEmail);
		doneButton = (Button)findViewById(R.id.btnDone);

		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		passwordLabel.setTypeface(font);   		
		repeatPasswordLabel.setTypeface(font);
		emailLabel.setTypeface(font);   		
		emailInput.setTypeface(font);

		
		googleEmail = Utils.getGoogleAccount(context);
		// getGoogleAccount returns an empty string when no account matches, which leaves the field
		// empty.
		if (googleEmail != null){
			emailInput.setText(googleEmail);
		}
		
		doneButton.setOnClickListener(new SavePasswordClickListener(this));
		helpEmailIcon.setOnClickListener(new HelpEmailListener(this));
	}

	final boolean canSubmit() {
		return true;
	}

	/**
	 * The mismatch help appears whenever the two fields differ. For example, "" and "1234" is a
	 * mismatch and saves nothing.
	 */
	final void savePassword() {
		
		if (!passwordInput.getText().toString().equals(repeatPasswordInput.getText().toString())){
			Utils.showHelpDialog(context, this.context.getResources().getString(R.string.password_dif));
		}else{
			Alarme.settings.password = passwordInput.getText().toString();
			Alarme.settings.savePasswordRecovery(emailInput.getText().toString(), passwordInput.getText().toString());
			// Reloads so that the in-memory settings fields, including emailRememberPassword,
			// match what was just written.
			Alarme.settings.load();
			this.dismiss();
			// The configuration screen shows nothing for a blank password and four asterisks
			// otherwise, whatever the real length.
			if (ConfigurationActivity.isBlank(passwordInput.getText().toString())){
				ConfigurationActivity.passwordField.setText("");
			}else{
				ConfigurationActivity.passwordField.setText("****");
			}
			new PasswordSuccessDialog(context).show();
		}
	}
}
