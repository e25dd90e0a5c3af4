/*
 * Each digit key appends its digit to enteredPassword and one asterisk to passwordView, so
 * pressing 8, 0, 9 holds "809" and shows "***". OK compares the entry with the saved password: a
 * match stops the alarm and closes the pad, while a miss shows wrong_password and empties the
 * entry. The recovery link runs recoverPassword on a worker thread, and its outcome comes back to
 * the UI through recoveryHandler or errorHandler.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import br.com.telvonex.alarme.Alarme;
import br.com.telvonex.alarme.ConfigurationActivity;
import br.com.telvonex.alarme.net.ApiClient;
import br.com.telvonex.alarme.net.KeyValue;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * PIN pad that disarms the alarm. The context must be the Alarme that stopAlarm is called on.
 */
public class PasswordDialog extends Dialog {
	Context		context;
	/**
	 * Starts empty and clear resets it to empty, so it is never null when compared.
	 */
	String		enteredPassword	= "";
	TextView	passwordView;
	TextView	recoveryLabel;
	Handler		recoveryHandler;
	Handler		errorHandler;

	public PasswordDialog(Context context) {
		super(context, android.R.style.Theme_Translucent);

		// Window features must be requested before setContentView, and the findViewById calls
		// below need the layout already set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setContentView(R.layout.password_dialog);

		this.context = context;
		// Both handlers bind to the looper of the constructing thread, which is how the worker's
		// result reaches the UI.
		recoveryHandler = new RecoveryHandler(this);
		errorHandler = new PinErrorHandler(this);

		passwordView = ( TextView ) findViewById(R.id.txtPin);
		recoveryLabel = ( TextView ) findViewById(R.id.txtRecoveryPassword);

		findViewById(R.id.btn1).setOnClickListener(new Digit1Listener(this));
		findViewById(R.id.btn2).setOnClickListener(new Digit2Listener(this));
		findViewById(R.id.btn3).setOnClickListener(new Digit3Listener(this));
		findViewById(R.id.btn4).setOnClickListener(new Digit4Listener(this));
		findViewById(R.id.btn5).setOnClickListener(new Digit5Listener(this));
		findViewById(R.id.btn6).setOnClickListener(new Digit6Listener(this));
		findViewById(R.id.btn7).setOnClickListener(new Digit7Listener(this));
		findViewById(R.id.btn8).setOnClickListener(new Digit8Listener(this));
		findViewById(R.id.btn9).setOnClickListener(new Digit9Listener(this));
		findViewById(R.id.btn0).setOnClickListener(new Digit0Listener(this));
		findViewById(R.id.btnClear).setOnClickListener(new PinClearListener(this));
		findViewById(R.id.btnOK).setOnClickListener(new PinOkListener(this));
		recoveryLabel.setOnClickListener(new PinRecoveryListener(this));
	}

	/**
	 * Empties the entry; the recovery link shows only when a recovery e-mail is saved.
	 */
	public void clear() {
		enteredPassword = "";
		passwordView.setText("");
		recoveryLabel.setVisibility(ConfigurationActivity.isBlank(Alarme.settings.emailRememberPassword) ? View.GONE : View.VISIBLE);
	}

	final void checkPassword() {
		// The match must be exact, so a partly typed PIN fails and the entry is cleared.
		if ( enteredPassword.equals(Alarme.settings.password) ) {
			(( Alarme ) context).stopAlarm();
			dismiss();
		}
		else {
			Utils.showHelpDialog(context, context.getString(R.string.wrong_password));
			clear();
		}
	}

	/**
	 * Runs on a worker thread; results go back through the handlers.
	 */
	final void recoverPassword() {
		try {
			String ret = ApiClient.request("recoveryPassword", new KeyValue("email", Alarme.settings.emailRememberPassword),
					new KeyValue("password", Alarme.settings.password));
			// Only the exact answer SUCCESS counts; an empty reply, any other text or an exception
			// ends in errorHandler.
			if ( ret.equals("SUCCESS") ) {
				recoveryHandler.sendEmptyMessage(0);
				return;
			}
		}
		catch (Exception e) {}
		errorHandler.sendEmptyMessage(0);
	}
}
