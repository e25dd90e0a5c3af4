/*
 * Static helpers for the dialogs: finding a Google account name, showing a tap-to-close help
 * overlay and checking network connectivity.
 */
package br.com.telvonex.alarme.net;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

public class Utils {

	/**
	 * Returns the name of the first account whose type equals com.google, ignoring case. It
	 * returns an empty string when none matches or when any exception is thrown.
	 */
	public static String getGoogleAccount(Context context){
		String possibleEmail = "";

		try{

			AccountManager manager = (AccountManager) context.getSystemService(Context.ACCOUNT_SERVICE); 
			Account[] accounts = manager.getAccounts(); 

			for (Account account : accounts) { 
				if (account.type.equalsIgnoreCase("com.google")) { 
					possibleEmail = account.name;
					break;
				}

			}

		}catch (Exception e) {
			// ignored: fall back to an empty address
		}

		return possibleEmail; 
	}

	public static void showHelpDialog(Context context, String text){
		
		final Dialog dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		dialog.setContentView(R.layout.help);
		
		TextView txtHelp = (TextView)dialog.findViewById(R.id.help);
		FrameLayout layout = (FrameLayout)dialog.findViewById(R.id.frameHelp);
		
		txtHelp.setText(text);
		
		// Tapping anywhere on the frame closes the overlay.
		layout.setOnClickListener(new DismissListener(dialog));					
		
		dialog.show();
	}

	public static boolean isValidInput(CharSequence s) {
		
		return true;
	}
	
	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Returns false when there is no active network; otherwise it returns true while that
		// network is connected or connecting.
		return manager.getActiveNetworkInfo() == null ? false : manager
				.getActiveNetworkInfo().isConnectedOrConnecting();
	}
}
