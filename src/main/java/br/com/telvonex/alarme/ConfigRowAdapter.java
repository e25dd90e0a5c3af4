/*
 * Feeds the model spinner, with one layout and one binding for both the closed spinner and its
 * drop-down list. Each position takes its text from names and its picture from
 * activity.modelImages at the same index, so the two arrays must be in the same order, and
 * modelImages must be at least as long as names.
 */
package br.com.telvonex.alarme;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * Model spinner rows, closed and dropped down: the model's name and its thumbnail.
 */
class ConfigRowAdapter extends ArrayAdapter<String> {

	final ConfigurationActivity	activity;
	final int					layout;

	ConfigRowAdapter(ConfigurationActivity activity, Context context, int layout, String[] names) {
		super(context, layout, names);
		this.activity = activity;
		this.layout = layout;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused when offered, so inflation happens only for new rows;
		// attachToRoot is false because the list adds the row itself.
		View row = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(layout, parent, false);
		(( TextView ) row.findViewById(R.id.txtModel)).setText(getItem(position));
		(( ImageView ) row.findViewById(R.id.imgModel)).setImageResource(activity.modelImages[position]);
		return row;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Drop-down rows are built exactly like the closed spinner's row, name and thumbnail
		// together.
		return getView(position, convertView, parent);
	}
}
