/*
 * Dialog where the user enters the code issued for a new web account so the server can confirm it.
 * ConfirmButtonListener checks the entry against the stored code, then runs confirmCode on a
 * worker thread. confirmCode calls the server and hands the outcome to two Handlers created in the
 * constructor. The success handler replaces this dialog with SuccessDialog, and the error handler
 * shows the message through showAlert.
 */
package br.com.telvonex.alarme.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import br.com.telvonex.alarme.Alarme;
import br.com.telvonex.alarme.ConfigurationActivity;
import br.com.telvonex.alarme.net.ApiClient;
import br.com.telvonex.alarme.net.KeyValue;

import com.coolbsoft.sjcaralarmfive.R;

public class ConfirmationDialog extends Dialog
{
	Context context;
	Button okButton;

	EditText codeInput;
	TextView codeLabel;
	
	LoadingDialog progressDialog;
	
	Handler errorHandler;
	Handler successHandler;
	
	
	
	
	public ConfirmationDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		// Created on the constructing thread, so the worker thread's messages are handled there.
		errorHandler = new ConfirmationErrorHandler(this);
		successHandler = new ConfirmationSuccessHandler(this);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.web_login_confirmation);
	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    
	    this.context = context;
	    
	    // The cast requires the context to be a ConfigurationActivity; any other context throws
	    // ClassCastException here.
	    progressDialog = new LoadingDialog((ConfigurationActivity)this.context);
	    
	    codeLabel = (TextView)this.findViewById(R.id.txtCode);
	    
	    codeInput = (EditText)this.findViewById(R.id.verificationCode);
	    
	    okButton = (Button)this.findViewById(R.id.btnOK);
	    
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    codeInput.setTypeface(tf); 
	    okButton.setTypeface(tf);
	    
	    okButton.setOnClickListener(new ConfirmButtonListener(this));
	}

	
	
	// Runs on a worker thread; results go back through the handlers.
	final void confirmCode() {
		try {
			String ret = ApiClient.request("confirmUser", 
										   new KeyValue("confirmationCode", this.codeInput.getText().toString().toLowerCase()));
			
			// Only SUCCESS marks the account confirmed and reloads the settings. TROUBLE is thrown
			// into the catch, so it shows the no-connection message. Any other reply shows the
			// wrong-key message.
			if (ret.equals("SUCCESS")) {
				Alarme.settings.setWebConfirmationAccount(true);
				Alarme.settings.load();
				
				successHandler.sendMessage(new Message());
			}
			else if (ret.equals("TROUBLE")) {
				throw new Exception();
			}
			else {
				Message msg = new Message();
				msg.obj = this.context.getText(R.string.web_wrong_key);
				errorHandler.sendMessage(msg);
			}
		}
		catch (Exception e) {
			Message msg = new Message();
			msg.obj = this.context.getText(R.string.sem_conexao);
			
			errorHandler.sendMessage(msg);
		}
		finally {
			// Dismisses the loading dialog on every path.
			progressDialog.dismiss();
		}
	}
	
	

	/**
	 * Shows msg in a cancelable alert whose single OK button cancels the alert through
	 * CancelClickListener; this dialog stays open behind it.
	 */
	final void showAlert(String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
		builder.setCancelable(true);
		
		builder.setMessage(msg);
		builder.setNegativeButton("OK", new CancelClickListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
	}
}
