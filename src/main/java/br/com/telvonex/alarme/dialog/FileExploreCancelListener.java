/*
 * Cancelling the chooser dialog finishes the whole FileExplore activity, so no file is picked and
 * audioPath keeps its value.
 */
package br.com.telvonex.alarme.dialog;

import android.content.DialogInterface;

/**
 * Cancelling the chooser closes it.
 */
class FileExploreCancelListener implements DialogInterface.OnCancelListener {
	final FileExplore	explore;

	FileExploreCancelListener(FileExplore explore) {
		this.explore = explore;
	}

	public void onCancel(DialogInterface dialog) {
		explore.finish();
	}
}
