package br.com.telvonex.alarme.dialog;

/**
 * One entry of the file chooser: its name, shown as its text, and its icon.
 */
class FileItem {
	String				file;
	int					iconId;

	FileItem(FileExplore explore, String file, int iconId) {
		this.file = file;
		this.iconId = iconId;
	}

	@Override
	public String toString() {
		return file;
	}
}
