package br.com.telvonex.alarme.dialog;

import android.content.DialogInterface;

import br.com.telvonex.alarme.ConfigurationActivity;

import java.io.File;

/**
 * A folder opens it, Up goes back one folder, and a file becomes the alarm sound.
 */
class FileSelectListener implements DialogInterface.OnClickListener {
	final FileExplore	explore;

	FileSelectListener(FileExplore explore) {
		this.explore = explore;
	}

	public void onClick(DialogInterface dialog, int which) {
		String chosen = explore.entries[which].file;
		File selected = new File(explore.directory, chosen);

		if ( !explore.topLevel && which == 0 ) {
			// Up: back to the parent folder; at the top the Up entry goes away.
			explore.items.remove(explore.items.size() - 1);
			explore.directory = explore.directory.getParentFile();
			explore.topLevel = explore.items.isEmpty();
		}
		else if ( selected.isDirectory() ) {
			explore.topLevel = false;
			explore.items.add(chosen);
			explore.directory = selected;
		}
		else {
			ConfigurationActivity.audioPath = selected.getAbsolutePath();
			ConfigurationActivity.audioLabel.setText(chosen);
			explore.finish();
			return;
		}
		explore.entries = null;
		explore.loadFiles();
		explore.removeDialog(1000);
		explore.showDialog(1000);
	}
}
