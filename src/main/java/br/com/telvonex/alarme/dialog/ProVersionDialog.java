/*
 * Builds the translucent, untitled pro version dialog and picks a comparison table image by the
 * device language. It binds four click targets. The close icon dismisses the dialog, and the
 * market button goes to MktClickListener. The site button and the link text each open the same web
 * address, through two separate listener classes. Each listener keeps a reference to this dialog
 * and reads its context field.
 */
package br.com.telvonex.alarme.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.coolbsoft.sjcaralarmfive.R;

import java.util.Locale;

public class ProVersionDialog extends Dialog{
	Context context;
	TextView whyText;
	TextView linkText;
	ImageView closeButton;
	ImageView tableImage;
	Button mktButton;
	Button siteButton;
	
	public ProVersionDialog(Context context){
		super(context, android.R.style.Theme_Translucent);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setCancelable(true);
		setContentView(R.layout.proversion);
		// Keeps the soft keyboard hidden when the dialog opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		
		this.context = context;
		
		whyText = (TextView)findViewById(R.id.txtwhy);
		linkText = (TextView)findViewById(R.id.txtLink);
		closeButton = (ImageView)findViewById(R.id.btnClose);
		tableImage = (ImageView)findViewById(R.id.tableProFree);
		mktButton = (Button)findViewById(R.id.btnMKT);
		siteButton = (Button)findViewById(R.id.btnJorli);
		
		Typeface font = Typeface.createFromAsset(context.getAssets(), "fonts/begas.ttf");
		whyText.setTypeface(font);
		
		// Only the two-letter language code is compared, so pt_BR and pt_PT both get the
		// Portuguese table. Any language not listed, for example fr, falls back to the English
		// one.
		if (Locale.getDefault().getLanguage().equals("pt")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_pt);
		} else if (Locale.getDefault().getLanguage().equals("es")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_es);
		} else if (Locale.getDefault().getLanguage().equals("zh")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_zh);
		} else if (Locale.getDefault().getLanguage().equals("vi")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_vi);
		} else if (Locale.getDefault().getLanguage().equals("hi")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_hi);
		} else if (Locale.getDefault().getLanguage().equals("ru")){
			tableImage.setBackgroundResource(R.drawable.table_pro_free_ru);
		} else {
			tableImage.setBackgroundResource(R.drawable.table_pro_free_en);
		}
		
		closeButton.setOnClickListener(new ProVersionCloseListener(this));
		mktButton.setOnClickListener(new MktClickListener(this));
		siteButton.setOnClickListener(new OpenSiteButtonListener(this));
		linkText.setOnClickListener(new OpenSiteLinkListener(this));
	}		
}
