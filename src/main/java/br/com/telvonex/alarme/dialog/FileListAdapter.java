package br.com.telvonex.alarme.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Shows each entry's icon beside its name.
 */
class FileListAdapter extends ArrayAdapter<FileItem> {

	FileListAdapter(FileExplore explore, Context context, int resource, int textViewResourceId, FileItem[] items) {
		// entries is null when the folder does not exist; the list is then empty.
		super(context, resource, textViewResourceId, items != null ? items : new FileItem[0]);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		TextView text = ( TextView ) view.findViewById(android.R.id.text1);
		text.setCompoundDrawablesWithIntrinsicBounds(getItem(position).iconId, 0, 0, 0);
		text.setCompoundDrawablePadding(8);
		return view;
	}
}
