package br.com.telvonex.alarme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Trial state kept in the default preferences with the push id. goodUser is -1 until the user is
 * registered and 1 after; userAccount is the last count the analytics SDK reported, and a user
 * runs as pro once it reaches amount.
 */
class AppInfo {

	static int			goodUser	= -1;
	static int			userAccount	= 0;
	static final int	amount		= 100;

	static void loadPrefs(Context context) {
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
		goodUser = preferences.getInt("goodUser", -1);
		userAccount = preferences.getInt("userAccount", 0);
		Alarme.pushId = preferences.getString("pushId", "");
	}

	static void savePrefs(Context context) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("goodUser", goodUser)
				.putInt("userAccount", userAccount).putString("pushId", Alarme.pushId).commit();
	}
}
