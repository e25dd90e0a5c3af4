/*
 * Settings screen. initViews fills each control from Alarme.settings, onCreate attaches listeners,
 * and saveSettings writes the controls back through Settings.saveAll, reloads them and returns to
 * a new Alarme. For free users, the email and photo count fields are replaced by a notice and
 * disabled. Tapping them or the pro button opens the ProVersionDialog. passwordField, audioLabel
 * and audioPath are static, so other classes can reach them without a reference to this activity.
 * Back returns to Alarme, and every key press is consumed.
 */
package br.com.telvonex.alarme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import br.com.telvonex.alarme.dialog.ProVersionDialog;
import br.com.telvonex.alarme.net.Utils;

import com.coolbsoft.sjcaralarmfive.R;

public class ConfigurationActivity extends Activity {

	TextView							activationTimeLabel;
	TextView							triggerTimeLabel;
	TextView							linkLabel;
	SeekBar				activationBar;
	SeekBar				triggerBar;
	SeekBar				sensitivityBar;
	TextView							sensitivityLabel;
	/**
	 * initViews fills it only with a blank or a four-star mask, never with the stored password.
	 */
	public static TextView				passwordField;
	TextView	photoCountField;
	public static TextView				audioLabel;
	EditText						emailField;
	CheckBox				paranoidCheck;
	Button							saveButton;
	Button							proButton;
	Button							siteButton;
	Button							loginButton;
	String[]						modeNames;
	Spinner							modelSpinner;
	RelativeLayout					adsLayout;
	Typeface font;
	ProVersionDialog	audioDialog;
	ImageView						helpPasswordIcon;
	ImageView						helpEmailIcon;
	ImageView						helpActivationIcon;
	ImageView						helpSensitivityIcon;
	ImageView						helpTriggerIcon;
	ImageView						helpAudioIcon;
	ImageView						helpPhotoIcon;
	ImageView						helpModelIcon;
	/**
	 * Sound path later saved as firedSound; initViews sets it to the stored path or to
	 * default_str.
	 */
	public static String			audioPath;
	/**
	 * Six entries, in the same order as modeNames and Alarme.layouts.
	 */
	final int[]						modelImages			= new int[] {
		R.drawable.control_bmw_smal,
		R.drawable.control_old_small,
		R.drawable.control_jelio_smal,
		R.drawable.control_infinity_smal,
		R.drawable.control_lamborguini_smal,
		R.drawable.control_mercedes_smal,
																};
	ImageView										banner;
	DialogInterface.OnDismissListener				dismissListener		= new ConfigDismissListener(this);

	/**
	 * Null, empty and whitespace-only strings count as blank: "  " gives true, " a " gives false.
	 */
	public static boolean isBlank(String string) {
		if ( string == null || string.trim().equals("") ) {
			return true;
		}
		else return false;
	}

	final void saveSettings() {
		// Pro users must enter a whole number from 0 to 5. Non-numeric text throws
		// NumberFormatException and an out-of-range value, such as 7, throws deliberately; both
		// show the error dialog and return without saving.
		if ( Alarme.isPro ) {
			try {
				if ( Integer.valueOf(photoCountField.getText().toString()) > 5 || Integer.valueOf(photoCountField.getText().toString()) < 0 ) {
					throw new Exception();
				}
			}
			catch (Exception e) {
				Utils.showHelpDialog(this, getString(R.string.error_number_photo));
				
				return;
			}
		}

		// The password is passed through as already stored, and blank becomes "". passwordField's
		// text is not read here. The spinner position becomes controlModel, the index into
		// Alarme.layouts. A null audioPath falls back to default_str. A free user's fields hold the
		// free-version notice, so the stored email and photo count are kept.
		Alarme.settings.saveAll((isBlank(Alarme.settings.password) ? "" : Alarme.settings.password),
				String.valueOf(activationBar.getProgress()), String.valueOf(triggerBar.getProgress()),
				String.valueOf(sensitivityBar.getProgress()), paranoidCheck.isChecked(), String.valueOf(modelSpinner.getSelectedItemPosition()),
				(audioPath != null ? audioPath: getString(R.string.default_str)),( !Alarme.isPro ? Alarme.settings.email : emailField.getText() != null ? emailField.getText().toString() : ""),
				Alarme.isPro ? photoCountField.getText().toString() : Alarme.settings.numberPhoto);

		// Reloads so Alarme.settings' fields match what was just stored before Alarme restarts.
		Alarme.settings.load();

		Toast.makeText(this, this.getResources().getString(R.string.conf_saved), Toast.LENGTH_LONG).show();

		// Alarme finished itself when it opened this screen, so a new instance is started and this
		// one closes.
		startActivity(new Intent(this, Alarme.class));

		this.finish();
	}

	final void showAudioDialog() {
		// Both lists have two items in the same order, so the index passed to SoundChoiceListener
		// means the same for pro and free users; the free list only adds the notice to the label.
		CharSequence[] freeList = new CharSequence[] { 
				getResources().getString(R.string.audioDefault),
				getResources().getString(R.string.audioPersonalizado)+"("+getResources().getString(R.string.free_message)+")" ,
			};
		CharSequence[] proList = new CharSequence[] {
				getResources().getString(R.string.audioDefault),
				getResources().getString(R.string.audioPersonalizado)
		 };
		
		AlertDialog.Builder soundDialog = new AlertDialog.Builder(this);
		soundDialog.setItems(Alarme.isPro  ? proList : freeList,  new SoundChoiceListener(this));
		
		soundDialog.show();
	}

	public void initViews() {
		this.banner	=	(ImageView)findViewById(R.id.btnBanner);
		this.adsLayout	=	(RelativeLayout)findViewById(R.id.adsLayout);
		
		// Six names matching Alarme.layouts and modelImages; the spinner position chosen from them
		// is saved as controlModel.
		modeNames = new String[] {getResources().getString(R.string.mode1),
				getResources().getString(R.string.mode2),
				getResources().getString(R.string.mode3),
				getResources().getString(R.string.mode4),
				getResources().getString(R.string.mode5),
				getResources().getString(R.string.mode6)		};

		font = Typeface.createFromAsset(getAssets(), "fonts/begas.ttf");

		passwordField = ( TextView ) findViewById(R.id.senhaDesbloqueio);
		activationBar = ( SeekBar ) findViewById(R.id.tempoAtivacao);
		triggerBar = ( SeekBar ) findViewById(R.id.tempoDisparo);
		sensitivityBar = ( SeekBar ) findViewById(R.id.seekbar);

		activationTimeLabel = ( TextView ) findViewById(R.id.txtTempoAtivacao);
		triggerTimeLabel = ( TextView ) findViewById(R.id.txtTempoDisparo);

		photoCountField = ( TextView ) findViewById(R.id.numberPhoto);

		linkLabel = ( TextView ) findViewById(R.id.txtLink);

		sensitivityLabel = ( TextView ) findViewById(R.id.seekbarvalue);

		modelSpinner = ( Spinner ) findViewById(R.id.spinnerModel);

		audioLabel = ( TextView ) findViewById(R.id.audio);

		emailField = ( EditText ) findViewById(R.id.email);

		paranoidCheck = ( CheckBox ) findViewById(R.id.checkParanoic);
		loginButton = ( Button ) findViewById(R.id.btnWebLogin);
		saveButton = ( Button ) findViewById(R.id.btnSalvar);
		proButton = ( Button ) findViewById(R.id.btnPro);
		siteButton = ( Button ) findViewById(R.id.btnJorli);

		// Pro users, or a layout without the pro button, get the ads area hidden; otherwise the
		// pro button is shown.
		if ( Alarme.isPro || proButton == null ) {
			adsLayout.setVisibility(View.GONE);
		}
		else proButton.setVisibility(View.VISIBLE);

		helpPasswordIcon = ( ImageView ) findViewById(R.id.helpSenhaDesbloqueio);
		helpEmailIcon = ( ImageView ) findViewById(R.id.helpEmail);
		helpActivationIcon = ( ImageView ) findViewById(R.id.helpTempoAtivacao);
		helpTriggerIcon = ( ImageView ) findViewById(R.id.helpTempoDisparo);
		helpSensitivityIcon = ( ImageView ) findViewById(R.id.helpSensibilidade);
		helpModelIcon = ( ImageView ) findViewById(R.id.helpModel);
		helpAudioIcon = ( ImageView ) findViewById(R.id.helpAudio);
		helpPhotoIcon = ( ImageView ) findViewById(R.id.helpNumberPhoto);

		// populate with previous settings

		if ( isBlank(Alarme.settings.password) ) {
			passwordField.setText("");
		}
		else {
			passwordField.setText("****");
		}

		// Each stored value must parse as an integer, or Integer.valueOf throws.
		activationBar.setProgress(Integer.valueOf(Alarme.settings.activationTime));
		triggerBar.setProgress(Integer.valueOf(Alarme.settings.fireTime));
		sensitivityBar.setProgress(Integer.valueOf(Alarme.settings.sensibility));

		paranoidCheck.setChecked(Alarme.settings.paranoic);

		photoCountField.setText(Alarme.settings.numberPhoto);

		// Values are appended to the layout's label text. For example, activationTime 15 gives
		// "<label> (15 <seconds_abbr>)". initViews runs once from onCreate, so the text is
		// appended once.
		sensitivityLabel.setText(sensitivityLabel.getText() + Alarme.settings.sensibility);
		activationTimeLabel.setText(activationTimeLabel.getText() + " (" + Alarme.settings.activationTime + " "
				+ getString(R.string.seconds_abbr) + ")");
		triggerTimeLabel.setText(triggerTimeLabel.getText() + " (" + Alarme.settings.fireTime + " " + getString(R.string.seconds_abbr) + ")");

		modelSpinner.setAdapter(new ConfigRowAdapter(this, this, R.layout.row, modeNames));
		// controlModel must be a spinner position from 0 to 5.
		modelSpinner.setSelection(Integer.valueOf(Alarme.settings.controlModel));

		if ( Alarme.isPro ){
			if ( Alarme.settings.email != null ) emailField.setText(Alarme.settings.email);
		}else{
			emailField.setText(getResources().getString(R.string.free_message));
			emailField.setInputType(InputType.TYPE_NULL);
			emailField.setEnabled(false);
		}

		// Same treatment as the email field: notice text, no input type, disabled.
		if ( ! Alarme.isPro ) {
			photoCountField.setText(getResources().getString(R.string.free_message));
			photoCountField.setInputType(InputType.TYPE_NULL);
			photoCountField.setEnabled(false);
		}

		// firedSound must be non-null. Anything other than default_str is a path, shown by its
		// file name only and kept whole in audioPath for saving.
		audioLabel.setText(! Alarme.settings.firedSound.equals(getString(R.string.default_str)) ? fileNameOf(Alarme.settings.firedSound)
				: getString(R.string.default_str));
		audioPath = ! Alarme.settings.firedSound.equals(getString(R.string.default_str)) ? Alarme.settings.firedSound : getString(R.string.default_str);

		audioLabel.setTypeface(font);
		emailField.setTypeface(font);
		saveButton.setTypeface(font);
		proButton.setTypeface(font);
		photoCountField.setTypeface(font);
		loginButton.setTypeface(font);

		modelSpinner.setOnItemSelectedListener(new ModelSpinnerListener(this));

		audioDialog = new ProVersionDialog(this);
		audioDialog.setOnDismissListener(dismissListener);
	}

	/**
	 * Returns what follows the last slash, so "a/b/siren.mp3" gives "siren.mp3". A path with no
	 * slash comes back whole, because lastIndexOf gives -1. Null gives default_str.
	 */
	public String fileNameOf(String path) {
		if ( path == null ) {
			return getString(R.string.default_str);
		}
		else {
			return path.substring(path.lastIndexOf("/") + 1, path.length());
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.configuration_dialog);

		// Keeps the keyboard hidden when the screen opens, even though it holds an editable field.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		// initViews must run before the wiring below, because it assigns every view field used
		// there.
		initViews();

		passwordField.setOnClickListener(new PushIdClickListener(this));

		audioLabel.setOnClickListener(new ConfigActivityClickListener(this));

		sensitivityBar.setOnSeekBarChangeListener(new SensitivityBarListener(this));

		activationBar.setOnSeekBarChangeListener(new ActivationTimeBarListener(this));

		triggerBar.setOnSeekBarChangeListener(new TriggerTimeBarListener(this));

		saveButton.setOnClickListener(new ConfigSecondaryClickListener(this));

		// Pro users lose the pro button. For free users it gets EmailClickListener, which opens
		// audioDialog, the same as tapping the email field.
		if ( Alarme.isPro ) proButton.setVisibility(View.GONE);
		else proButton.setOnClickListener(new EmailClickListener(this));

		helpPasswordIcon.setOnClickListener(new PasswordHelpClickListener(this));

		helpEmailIcon.setOnClickListener(new EmailHelpClickListener(this));

		helpActivationIcon.setOnClickListener(new ActivationHelpClickListener(this));

		helpTriggerIcon.setOnClickListener(new TriggerHelpClickListener(this));

		helpSensitivityIcon.setOnClickListener(new SensitivityHelpClickListener(this));

		helpModelIcon.setOnClickListener(new ModelHelpClickListener(this));

		helpAudioIcon.setOnClickListener(new HelpAudioListener(this));

		helpPhotoIcon.setOnClickListener(new HelpPhotoListener(this));

		linkLabel.setOnClickListener(new HelpLinkListener(this));

		loginButton.setOnClickListener(new WebLoginListener(this));

		siteButton.setOnClickListener(new SiteButtonListener(this));

		if ( ! Alarme.isPro ){
			
			emailField.setOnClickListener(new EmailClickListener(this));		
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens a new Alarme and closes this screen. Every key, Back or not, returns true and
		// so never reaches default handling.
		if ( keyCode == KeyEvent.KEYCODE_BACK ) {
			startActivity(new Intent(this, Alarme.class));
			this.finish();
		}

		return true;
	}
}
