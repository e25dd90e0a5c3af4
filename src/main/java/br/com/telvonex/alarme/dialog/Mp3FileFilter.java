/*
 * Filters the chooser's listing; the extension test ignores case, so song.MP3 passes, and any
 * folder passes whatever its name.
 */
package br.com.telvonex.alarme.dialog;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts folders and .mp3 files.
 */
class Mp3FileFilter implements FilenameFilter {

	Mp3FileFilter(FileExplore explore) {
	}

	public boolean accept(File dir, String name) {
		return new File(dir, name).isDirectory() || name.toLowerCase().endsWith(".mp3");
	}
}
