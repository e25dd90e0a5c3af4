/*
 * Lists the external storage directory, filtered by Mp3FileFilter, in a picker dialog. onCreate
 * first calls loadFiles, which builds one FileItem per name, gives subfolders the folder icon and
 * wraps the result in an adapter. It then requests dialog 1000, whose creation plugs that adapter
 * and a FileSelectListener into an AlertDialog with a cancel listener. The entries, directory and
 * topLevel fields carry the state between these steps.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ListAdapter;

import com.coolbsoft.sjcaralarmfive.R;

import java.io.File;
import java.util.ArrayList;

public class FileExplore extends Activity 
{

	Boolean topLevel = true;
	FileItem[] entries;
	File directory = Environment.getExternalStorageDirectory();
	String path;
	ArrayList items = new ArrayList();
	ListAdapter adapter;
		
	final void loadFiles()
	{
		try
		{
			// Creates the directory if it is absent; a SecurityException is only logged, and the
			// listing goes on.
			directory.mkdirs();
		}
		catch(SecurityException e)
		{
			Log.e("F_PATH", "unable to write on the sd card " );
		}
		
		if(directory.exists() )
		{
			
			
			Mp3FileFilter filter = new Mp3FileFilter(this);
			
			String[] fList=directory.list( filter );
			// File.list returns null on an I/O error, so an empty array is used instead and the
			// dialog still opens with no rows.
			if (fList == null) fList = new String[0];
	
			entries =new FileItem[fList.length];

			for (int i=0; i<fList.length;i++)
			{
				entries[i] = new FileItem(this,fList[i],R.drawable.file_icon);
				if ((new File(directory,fList[i])).isDirectory())
					entries[i].iconId = R.drawable.directory_icon;
			}

			// The Up entry goes at index 0 only when topLevel is false. The files then shift by
			// one, so three files give four entries.
			if (!topLevel)
			{
				FileItem[] newentries= new FileItem[entries.length+1];
				for (int i = 0;i<entries.length;i++){
					newentries[i+1] = entries[i];
				}
				newentries[0] = new FileItem(this, "Up", R.drawable.directory_up);
				entries = newentries;
			}	
		}
		else
		{
			Log.e("F_PATH", "path does not exist");
		}
		// If the directory does not exist, entries keeps its previous value, which is null on the
		// first load.
		adapter = new FileListAdapter(this,this,
				android.R.layout.select_dialog_item,
				android.R.id.text1,
				entries);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		loadFiles();
		showDialog(1000);
		Log.d("F_PATH", directory.getAbsolutePath() );
	}

	@Override
	protected Dialog onCreateDialog(int id)
	{
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setOnCancelListener(new FileExploreCancelListener(this));
		AlertDialog alert = null;
		
	
		// With no entries, a bare dialog is created and returned without a title or list and
		// without being shown here.
		if (entries == null)
		{
			Log.e("F_PATH", "No files loaded");
			alert = builder.create();
		}
		else
		{
			switch(id)
			{
			case 1000:
				builder.setTitle("Choose your file");
				builder.setAdapter(adapter, new FileSelectListener(this) );
				break;
			}
			alert = builder.show();
		}

		return alert;

	}
}
