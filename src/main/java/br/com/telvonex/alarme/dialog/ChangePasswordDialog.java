/*
 * Dialog that lets the user change the app's local password or ask for a password recovery by
 * e-mail. The done button runs changePassword on the UI thread. That method checks the old
 * password against Alarme.settings and the two new entries against each other before saving. The
 * recovery label's listener shows the loading dialog and starts a thread with a DelayedTask.
 * recoverPassword calls the server and reports through two Handlers built in the constructor, so
 * the result dialogs appear on the constructing thread. Its finally block dismisses the loading
 * dialog whatever the outcome.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.telvonex.alarme.Alarme;
import br.com.telvonex.alarme.ConfigurationActivity;
import br.com.telvonex.alarme.net.ApiClient;
import br.com.telvonex.alarme.net.KeyValue;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

public class ChangePasswordDialog extends Dialog
{
	Context context;
	EditText oldPasswordInput;
	EditText newPasswordInput;
	EditText repeatPasswordInput;
	Button doneButton;

	TextView oldPasswordLabel;
	TextView newPasswordLabel;
	TextView repeatPasswordLabel;
	TextView recoveryPasswordLabel;
	
	LoadingDialog progressDialog;	
	
	/**
	 * Carry recoverPassword's outcome back to the thread that built this dialog; an error message
	 * holds its text in obj.
	 */
	Handler errorHandler;
	Handler successHandler;	
	
	
	/**
	 * The context must be a ConfigurationActivity, because the loading dialog is given the context
	 * cast to that type and any other context throws ClassCastException.
	 */
	public ChangePasswordDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		// Created first, on the constructing thread, so each Handler binds to that thread's
		// Looper.
		errorHandler = new ChangePasswordErrorHandler(this);
		successHandler = new ChangePasswordSuccessHandler(this);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.change_password_dialog);
	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    
	    this.context = context;
	    
	    progressDialog = new LoadingDialog((ConfigurationActivity)this.context);

	    oldPasswordLabel = (TextView)this.findViewById(R.id.txtOldPassword);
	    newPasswordLabel = (TextView)this.findViewById(R.id.txtNewPassword);
	    repeatPasswordLabel = (TextView)this.findViewById(R.id.txtRepeatNewPassword);
	    recoveryPasswordLabel = (TextView)this.findViewById(R.id.txtRecoveryPassword);
	   
	    oldPasswordInput = (EditText)this.findViewById(R.id.oldPassword);
	    newPasswordInput= (EditText)this.findViewById(R.id.newPassword);
	    repeatPasswordInput = (EditText)this.findViewById(R.id.repeatNewPassword);
	    doneButton = (Button)this.findViewById(R.id.btnDone);
	    
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    oldPasswordLabel.setTypeface(tf);
	    newPasswordLabel.setTypeface(tf);
	    repeatPasswordLabel.setTypeface(tf);
	    doneButton.setOnClickListener(new ChangePasswordClickListener(this));

        // recovery needs a stored e-mail address
        if (Alarme.settings.emailRememberPassword == null || Alarme.settings.emailRememberPassword.length() == 0) {
            recoveryPasswordLabel.setVisibility(View.GONE);
        }
        // The listener is attached even when the label is hidden; a GONE view receives no clicks,
        // so it only acts when an e-mail is stored.
        recoveryPasswordLabel.setOnClickListener(new RecoveryClickListener(this));
	}
	
	
	
	/**
	 * Runs on the UI thread from the done button. It stops with a help dialog if the old entry
	 * does not equal the stored password, or if the two new entries differ. For example, stored
	 * "1234", old "1234", new "abc" and repeat "abd" stops at the second check. Otherwise it saves
	 * the new password, reloads the settings and updates the configuration screen's password
	 * field.
	 */
	final void changePassword() {
		//check if the password is correct
		if(!this.oldPasswordInput.getText().toString().equals(Alarme.settings.password)) {
			Utils.showHelpDialog(this.context, 
								 this.context.getResources().getString(R.string.wrong_old_password));
			return;
		}
		
		if(!this.newPasswordInput.getText().toString().equals(this.repeatPasswordInput.getText().toString())) {
			Utils.showHelpDialog(this.context, 
								 this.context.getResources().getString(R.string.password_dif));
			return;
		}
		
		Alarme.settings.password = this.newPasswordInput.getText().toString();
		Alarme.settings.setPassword(this.newPasswordInput.getText().toString());
		Alarme.settings.load();
		
		// A new password that ConfigurationActivity.isBlank rejects clears the configuration
		// field. Any other value shows four asterisks, so the real length is never displayed.
		if (ConfigurationActivity.isBlank(this.newPasswordInput.getText().toString())) {
			ConfigurationActivity.passwordField.setText("");
		} else {
			ConfigurationActivity.passwordField.setText("****");
		}
			
		// This dialog closes before the success dialog opens, so only one of them is on screen.
		this.dismiss();
		new PasswordSuccessDialog(this.context).show();
	}

	
	
	/**
	 * Sends the stored recovery e-mail and the current password to the server's recoveryPassword
	 * call. Only the exact reply SUCCESS reaches successHandler. Any other reply, and any
	 * exception, sends the no-connection text to errorHandler.
	 */
	final void recoverPassword() {
		try {			
			String ret = ApiClient.request("recoveryPassword", 
												    new KeyValue("email", Alarme.settings.emailRememberPassword),
												    new KeyValue("password", Alarme.settings.password)
												  );
			
			if (ret.equals("SUCCESS")) {
				successHandler.sendMessage(new Message());
				return;
			}
			
			Message msg = new Message();
			msg.obj = context.getText(R.string.sem_conexao);
			errorHandler.sendMessage(msg);
		}
		catch (Exception e) {
			Message msg = new Message();
			msg.obj = context.getText(R.string.sem_conexao);
			errorHandler.sendMessage(msg);
		}
		finally {
			// Runs on every path, including the early return after SUCCESS.
			progressDialog.dismiss();
		}
	}
}
