/*
 * Mirrors the app's default SharedPreferences in public fields. load reads every key, with a
 * default, into those fields. Each save method writes a group of keys and commits them together.
 * The save methods do not update the fields, so callers reload afterwards, as SavePasswordDialog
 * does. load must run before any save method, because it is the only place preferences is
 * assigned.
 */
package br.com.telvonex.alarme.net;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.coolbsoft.sjcaralarmfive.R;

public class Settings {
	Context context;
	SharedPreferences preferences;
	public String password;
	public String key;
	public String activationTime;
	public String fireTime;
	public String sensibility;
	public String controlModel;
	public String firedSound;
	public Boolean paranoic;
	public String emailRememberPassword;
	public String webConfirmationCode;
	public String email;
	public String webName;
	public String webEmail;
	public Boolean webConfirmationAccount;
	public String numberPhoto;

	public Settings(Context context) {
		this.context = context;
	}

	/**
	 * Defaults when a key is missing: empty password, key, web name, web email and confirmation
	 * code; activationTime 2, fireTime 0, sensibility 1, controlModel 0 and numberPhoto 1. Both
	 * booleans default to false, and both email fields to null.
	 */
	public void load() {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);

		password = preferences.getString("password", "");
		activationTime = preferences.getString("activationTime","2");
		fireTime = preferences.getString("fireTime","0");
		sensibility = preferences.getString("sensibility","1");
		controlModel = preferences.getString("controlModel","0");
		firedSound = preferences.getString("firedSound", context.getString(R.string.default_str));
		paranoic = preferences.getBoolean("paranoic",false);
		email = preferences.getString("email",null);
		emailRememberPassword = preferences.getString("emailRememberPassword",null);
		webName = preferences.getString("webName", "");
		webEmail = preferences.getString("webEmail", "");
		numberPhoto = preferences.getString("numberPhoto", "1");
		webConfirmationCode = preferences.getString("webConfirmationCode", "");
		webConfirmationAccount = preferences.getBoolean("webConfirmationAccount", false);
		key = preferences.getString("key", "");
	}

	public void setWebConfirmationAccount(Boolean confirmed){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("webConfirmationAccount", confirmed);
		// commit writes to storage before returning.
		editor.commit();
	}
	
	public void setPassword(String password){
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("password", password);
		editor.commit();
	}

	public void savePasswordRecovery(String email, String password) {		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("password", password);
		editor.putString("emailRememberPassword", email);
		editor.commit();
	}

	public void saveWebAccount(String name, String email, String code) {		
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("webName", name);
		editor.putString("webEmail", email);
		editor.putString("webConfirmationCode", code);
		editor.commit();
	}

	public void saveAll(String password, String activationTime, String fireTime,
			String sensibility, Boolean paranoic, 
			String controlModel, String firedSound, String email, String numberPhoto) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("password", password);
		// activationTime and fireTime must be non-null. An empty value is stored as 0, so after
		// saveAll with activationTime "" a later load yields 0 rather than the load default of 2.
		if (activationTime.equals("")){
			activationTime = "0";
		}
		if (fireTime.equals("")){
			fireTime = "0";
		}		
		editor.putString("activationTime", activationTime);
		editor.putString("fireTime", fireTime);
		editor.putString("sensibility", sensibility);
		editor.putString("controlModel", controlModel);
		editor.putString("firedSound", firedSound);
		editor.putBoolean("paranoic", paranoic);
		editor.putString("email",email);
		editor.putString("numberPhoto", numberPhoto);
		editor.commit();
	}
}
