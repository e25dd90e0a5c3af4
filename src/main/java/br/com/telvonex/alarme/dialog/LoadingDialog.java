package br.com.telvonex.alarme.dialog;

import android.app.ProgressDialog;

import br.com.telvonex.alarme.ConfigurationActivity;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Progress shown while a request runs. Dialog.dismiss() may be called from the worker thread,
 * since it posts itself to the dialog's own thread.
 */
class LoadingDialog extends ProgressDialog {

	LoadingDialog(ConfigurationActivity activity) {
		super(activity);
		setMessage(activity.getString(R.string.loading));
		setCancelable(false);
	}
}
