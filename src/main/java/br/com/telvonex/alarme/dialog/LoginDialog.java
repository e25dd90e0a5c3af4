/*
 * Dialog with two forms for the web account. A sign-up form (name, e-mail, password) turns into a
 * change-password form once the account is confirmed, and a login form takes e-mail and password.
 * Listeners validate input on the UI thread, then start worker threads: LoginTask runs
 * createAccount or resetPassword, and AuthTask runs login. Each of these calls the server through
 * ApiClient, updates Alarme.settings on success and posts the outcome to one of three Handlers
 * created in the constructor. accountExists, set in the constructor, chooses between createAccount
 * and resetPassword, and every network method dismisses the loading dialog in its finally block.
 */
package br.com.telvonex.alarme.dialog;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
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

/**
* Opcion de registrarse al usuario (correo, contrasena y nombre) 
* O iniciar session si ya tiene (correo y contrasena)
* En el correo propiado de libera el campo modificar contrasena
*/
public class LoginDialog extends Dialog
{
	Context context;

	EditText nameInput;
	EditText emailInput;
	EditText passwordInput;
	Button signUpButton;

	/**
	 * ShowLoginClickListener reveals both login fields on a click made while the e-mail field is
	 * GONE.
	 */
	EditText loginEmailInput;
	EditText loginPasswordInput;
	Button loginButton;

	TextView imeiLabel;
	TextView nameLabel;
	TextView emailLabel;
	TextView passwordLabel;
	
	LoadingDialog progressDialog;	
	TelephonyManager telephonyManager;
	
	/**
	 * errorHandler carries message text in obj, confirmationHandler opens the confirmation dialog
	 * and successDialogHandler opens the success dialog; all three bind to the constructing
	 * thread's Looper.
	 */
	Handler errorHandler;
	Handler confirmationHandler;
	Handler successDialogHandler;

	/**
	 * Name of the first com.google account found, or null when there is none or the lookup throws.
	 */
	String googleAccount;
	/**
	 * True when a confirmed account is stored; LoginTask then calls resetPassword instead of
	 * createAccount.
	 */
	Boolean accountExists = false;
	/**
	 * Set by loadGoogleAccount and sent together with androidVersion as the "model version" device
	 * field.
	 */
	String deviceModel;
	String androidVersion;
	
	
	
	
	public LoginDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);
		
		errorHandler = new LoginErrorHandler(this);
		confirmationHandler = new ConfirmationOpenHandler(this);
		successDialogHandler = new LoginSuccessHandler(this);
		
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    this.setCancelable(true);
	    this.setContentView(R.layout.web_login);
	    this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	    
	    this.context = context;
	    
	    // The cast requires the context to be a ConfigurationActivity; any other context throws
	    // ClassCastException here.
	    progressDialog = new LoadingDialog((ConfigurationActivity)this.context);

	    imeiLabel = (TextView)this.findViewById(R.id.txtIMEI);
	    nameLabel = (TextView)this.findViewById(R.id.txtName);
	    emailLabel = (TextView)this.findViewById(R.id.txtEmail);
	    passwordLabel = (TextView)this.findViewById(R.id.txtPassword);
	   
	    nameInput = (EditText)this.findViewById(R.id.name);
	    emailInput = (EditText)this.findViewById(R.id.email);
	    passwordInput = (EditText)this.findViewById(R.id.password);
	    signUpButton = (Button)this.findViewById(R.id.btnSignUP);
	    
	    loginEmailInput = (EditText)this.findViewById(R.id.emailLogin);
	    loginPasswordInput  = (EditText)this.findViewById(R.id.passwordLogin);
	    loginButton = (Button)this.findViewById(R.id.btnLogin);
	    
	    Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
	    imeiLabel.setTypeface(tf);
	    nameInput.setTypeface(tf); 
	    emailInput.setTypeface(tf); 
	    signUpButton.setTypeface(tf);
	    loginPasswordInput.setTypeface(tf); 
	    loginEmailInput.setTypeface(tf);
	    loginButton.setTypeface(tf);
    
	    // an activated account can only change its password
	    if(Alarme.settings.webConfirmationCode.length() > 0 && Alarme.settings.webConfirmationAccount) {
	    	// Needs both a non-empty stored code and the confirmed flag. A code saved by
	    	// createAccount but not yet confirmed keeps the full sign-up form.
	    	nameInput.setText(Alarme.settings.webName);
	    	emailInput.setText(Alarme.settings.webEmail);
	    	emailInput.setEnabled(false);
	    	nameInput.setEnabled(false);
	    	signUpButton.setText(this.context.getString(R.string.change_password));
	    	accountExists = true;
	    }
	    
	    telephonyManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
	    // The same device ID is sent as imei by login and createAccount.
	    imeiLabel.setText("IMEI: " + telephonyManager.getDeviceId());
	    
	    signUpButton.setOnClickListener(new LoginClickListener(this));
	    loginButton.setOnClickListener(new ShowLoginClickListener(this));
	    // Runs last because it writes into the e-mail fields found above; it also sets the device
	    // fields before any button can start a network call.
	    this.loadGoogleAccount();
	}
	
	
	

	/**
	 * Runs on the AuthTask thread. It sends the login e-mail and password with the push ID, device
	 * ID and model/version text. The reply USERDOESNTEXISTSORWRONGPASSWORD shows the not-found
	 * message, and any exception shows the no-connection message.
	 */
	final void login() {
		try {
			String ret = ApiClient.request("authLogin", 
													new KeyValue("email", this.loginEmailInput.getText().toString()), 
													new KeyValue("password", this.loginPasswordInput.getText().toString()), 
													new KeyValue("pushId", Alarme.pushId),
													new KeyValue("imei", this.telephonyManager.getDeviceId()),
													new KeyValue("device", this.deviceModel + " " + this.androidVersion)
												  );
			if (ret.equals("USERDOESNTEXISTSORWRONGPASSWORD")) {
				Message msg = new Message();
				msg.obj = context.getText(R.string.web_user_notfound);
				errorHandler.sendMessage(msg);
				return;
			}
			
			
			// Any other reply is read as two ';'-separated fields, such as "Name;ab12c". The first
			// is saved where createAccount saves the name and the second where it saves the
			// five-character reply. A reply without ';' makes splitRet[1] throw, and the catch
			// reports that as no connection.
			String[] splitRet = ret.split(";");
			Alarme.settings.saveWebAccount(splitRet[0], this.loginEmailInput.getText().toString(), splitRet[1]);
			// A successful login also marks the account confirmed, so no confirmation dialog
			// follows.
			Alarme.settings.setWebConfirmationAccount(true);
			Alarme.settings.load();
			successDialogHandler.sendMessage(new Message());
		}
		catch (Exception e) {
			Message msg = new Message();
			msg.obj = context.getText(R.string.sem_conexao);
			
			errorHandler.sendMessage(msg);
		}
		finally {
			progressDialog.dismiss();
		}
	}

	
	
	// Reads the device data and pre-fills the e-mail fields with the first Google account.
	private void loadGoogleAccount() {
	// The Build values are read first, so they are set even if the account lookup throws. Any
	// exception is swallowed and leaves the e-mail fields as they were.
	try{
		this.deviceModel = Build.MODEL;
        this.androidVersion = Build.VERSION.RELEASE;
        AccountManager accountManager = (AccountManager)this.context.getSystemService(Context.ACCOUNT_SERVICE);
		Account[] accounts = accountManager.getAccounts();
		this.googleAccount = null;
		
		for (Account account : accounts) {
			// Only the first account of type com.google is used; the return ends the loop there.
			if (!account.type.equalsIgnoreCase("com.google")) {
				continue;
			}
			
			this.googleAccount = account.name;
			this.emailInput.setText(this.googleAccount);
			this.loginEmailInput.setText(this.googleAccount);
			return;
		}
	}
	catch (Exception e) {
		//nothing.
	}
	}
	
	/**
	 * Runs on the LoginTask thread when no confirmed account exists. It sends the push ID, device
	 * ID, name, e-mail, password and device text to the server's newaccount call.
	 */
	final void createAccount() {
		try {			
			String ret = ApiClient.request("newaccount", 
												    new KeyValue("pushId", Alarme.pushId),
												    new KeyValue("imei", this.telephonyManager.getDeviceId()),
												    new KeyValue("name", this.nameInput.getText().toString()),
												    new KeyValue("email", this.emailInput.getText().toString()),
												    new KeyValue("password", this.passwordInput.getText().toString()),
												    new KeyValue("device", this.deviceModel + " " + this.androidVersion)
												  );
			
			// a five-character reply is the code of the new account
			if (ret.length() == 5) {
				// Saves the name, the e-mail and the five-character reply. The confirmed flag
				// stays unset until confirmCode succeeds, and the confirmation dialog opens next.
				Alarme.settings.saveWebAccount(this.nameInput.getText().toString(), this.emailInput.getText().toString(), ret);
				Alarme.settings.load();
				confirmationHandler.sendMessage(new Message());
				return;
			}
			
			// WRONGPASSWORD is shown with the user-already-exists message, and
			// IMEIREGISTEREDANOTHERUSER with the device-already-registered message.
			if (ret.equals("WRONGPASSWORD")) {
				Message msg = new Message();
				msg.obj = context.getText(R.string.web_user_already_exist);
				errorHandler.sendMessage(msg);
				return;
			}
			
			if (ret.equals("IMEIREGISTEREDANOTHERUSER")) {
				Message msg = new Message();
				msg.obj = context.getText(R.string.web_imei_already_exist);
				errorHandler.sendMessage(msg);
				return;
			}
		}
		catch (Exception e) {
			Message msg = new Message();
			msg.obj = context.getText(R.string.sem_conexao);
			
			errorHandler.sendMessage(msg);
		}
		finally {
			// Dismisses the loading dialog on every path, including each early return.
			progressDialog.dismiss();
		}
	}

	
	
	/**
	 * Runs on the LoginTask thread when accountExists is true. It sends the sign-up form's e-mail,
	 * which is disabled and holds the stored address, together with the new password to
	 * newPassword. Any reply other than USERDOESNTEXISTSORWRONGPASSWORD counts as success and
	 * opens the confirmation dialog.
	 */
	final void resetPassword() {
		try {			
			String ret = ApiClient.request("newPassword", 
												    new KeyValue("email", this.emailInput.getText().toString()),
												    new KeyValue("password", this.passwordInput.getText().toString())
												  );
			
			if (ret.equals("USERDOESNTEXISTSORWRONGPASSWORD")) {
				Message msg = new Message();
				msg.obj = context.getText(R.string.web_user_notfound);
				errorHandler.sendMessage(msg);
				return;
			}
			
			confirmationHandler.sendMessage(new Message());
		}
		catch (Exception e) {
			Message msg = new Message();
			msg.obj = context.getText(R.string.sem_conexao);
			
			errorHandler.sendMessage(msg);
		}
		finally {
			progressDialog.dismiss();
		}
	}
	
	
	
	/**
	 * Called on the UI thread before the sign-up thread starts. The name and the password must be
	 * non-empty and the e-mail must pass isValidEmail; for example, a filled name with an empty
	 * password fails. Every failure shows one shared help message and returns false.
	 */
	final boolean validateInput() {
		if(nameInput.getText() == null || nameInput.getText().length() <= 0
			|| this.passwordInput.getText() == null || this.passwordInput.getText().length() <= 0
			|| !this.isValidEmail(this.emailInput.getText().toString())) {
			Utils.showHelpDialog(this.context, this.context.getText(R.string.web_email_password).toString());
			return false;
		}
		
		return true;
	}
	
	
	// every address is accepted
	boolean isValidEmail(CharSequence target) {
		return true;
    }
}
