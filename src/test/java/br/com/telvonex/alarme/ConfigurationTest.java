/*
 * Tests of the settings screen, opened from Alarme's config button through openSettings() after
 * start(), so values saved beforehand appear in its fields. They cover the seek bars and their
 * labels, the photo-count check on save and the return to Alarme, and the help icons and links.
 * They also cover the choice of the fired sound, through FileExplore for pro users or the
 * pro-version dialog for free ones, plus the activation dialog and the back key. Several fields
 * are static on ConfigurationActivity, so they are read on the class rather than on the instance.
 */
package br.com.telvonex.alarme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import br.com.telvonex.alarme.dialog.ActivationDialog;
import br.com.telvonex.alarme.dialog.FileExplore;

import com.coolbsoft.sjcaralarmfive.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ConfigurationTest extends AppTest {

	/**
	 * Set by each test from openSettings(); no test reads it before that.
	 */
	ConfigurationActivity settings;

	@Test
	public void showsTheSavedValuesAndTheBarsMoveTheirLabels() {
		// Saved before start(true) so the settings screen opens with them; sensitivity 4 is saved,
		// but only the moved bar's label is checked.
		saved("activationTime", "5");
		saved("sensibility", "4");
		saved("paranoic", true);
		saved("numberPhoto", "3");
		saved("email", "me@example.org");
		start(true);
		settings = openSettings();
		// The bar's progress is the activation time in seconds, and the label shows the same
		// number, as "(5 s)".
		assertEquals(5, settings.activationBar.getProgress());
		assertTrue(settings.paranoidCheck.isChecked());
		assertEquals("3", settings.photoCountField.getText().toString());
		assertEquals("me@example.org", settings.emailField.getText().toString());
		assertEquals("Activation time (5 s)", settings.activationTimeLabel.getText().toString());
		// Moving each bar must rewrite its label at once: activation 9 gives "(9 s)", trigger 2
		// gives "(2 s)" and sensitivity 6 gives "Sensitivity: 6".
		settings.activationBar.setProgress(9);
		settings.triggerBar.setProgress(2);
		settings.sensitivityBar.setProgress(6);
		assertEquals("Activation time (9 s)", settings.activationTimeLabel.getText().toString());
		assertEquals("Trigger time (2 s)", settings.triggerTimeLabel.getText().toString());
		assertEquals("Sensitivity: 6", settings.sensitivityLabel.getText().toString());
		// The spinner's second row, index 1, shows mode2 with the small old-control image.
		View row = settings.modelSpinner.getAdapter().getDropDownView(1, null, settings.modelSpinner);
		assertEquals(settings.getString(R.string.mode2), (( TextView ) row.findViewById(R.id.txtModel)).getText().toString());
		assertEquals(R.drawable.control_old_small, shadowOf((( ImageView ) row.findViewById(R.id.imgModel)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void saveChecksThePhotoCountThenStoresAllAndReopensAlarmeWithTheModel() {
		start(true);
		settings = openSettings();
		// Seven photos are refused with the error_number_photo help, and nothing is stored, so
		// numberPhoto stays "1".
		settings.photoCountField.setText("7");
		settings.saveButton.performClick();
		assertEquals(settings.getString(R.string.error_number_photo), text(R.id.help));
		assertEquals("1", Alarme.settings.numberPhoto);
		settings.photoCountField.setText("2");
		settings.activationBar.setProgress(9);
		// Spinner position 3 is expected to reopen Alarme with the infinity colour.
		settings.modelSpinner.setSelection(3);
		// This save passes the check, stores the fields into Alarme.settings, shows the conf_saved
		// toast and finishes the screen.
		settings.saveButton.performClick();
		assertEquals("2", Alarme.settings.numberPhoto);
		assertEquals("9", Alarme.settings.activationTime);
		assertEquals(settings.getString(R.string.conf_saved), ShadowToast.getTextOfLatestToast());
		assertTrue(settings.isFinishing());
		// The next Alarme is built from the intent the settings screen started, as the system
		// would build it.
		Alarme next = Robolectric.buildActivity(Alarme.class, shadowOf(settings).getNextStartedActivity()).setup().get();
		assertEquals(app.getColor(R.color.infinity), modelColour(next));
	}

	@Test
	public void helpIconsShowTheirTextAndTheLinksOpenTheVendorSite() {
		start(true);
		settings = openSettings();
		// Each pair holds a help icon and the string its dialog must show in R.id.help.
		int[][] helps = { { R.id.helpSenhaDesbloqueio, R.string.help_password }, { R.id.helpEmail, R.string.help_email },
				{ R.id.helpTempoAtivacao, R.string.help_activation }, { R.id.helpTempoDisparo, R.string.help_trigger },
				{ R.id.helpSensibilidade, R.string.help_sensitivity }, { R.id.helpModel, R.string.help_model },
				{ R.id.helpAudio, R.string.help_audio }, { R.id.helpNumberPhoto, R.string.help_number_photo } };
		for ( int[] help : helps ) {
			settings.findViewById(help[0]).performClick();
			assertEquals(settings.getString(help[1]), text(R.id.help));
		}
		// The link label and the site button must start the same view intent.
		settings.linkLabel.performClick();
		assertEquals("http://www.app-vendor.example", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.siteButton.performClick();
		assertEquals("http://www.app-vendor.example", shadowOf(settings).getNextStartedActivity().getDataString());
	}

	@Test
	public void aProUserPicksTheSoundFileInTheChooserAndDefaultResetsIt() throws Exception {
		// The files exist before start, so the chooser can list them: a folder holding two .mp3
		// files and a text file.
		File music = new File(Environment.getExternalStorageDirectory(), "music");
		music.mkdirs();
		new File(music, "a.mp3").createNewFile();
		new File(music, "b.mp3").createNewFile();
		new File(music, "notes.txt").createNewFile();
		start(true);
		settings = openSettings();
		// In the sound list, item 0 is the default and item 1 opens the file chooser.
		ConfigurationActivity.audioLabel.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		FileExplore explore = Robolectric.buildActivity(FileExplore.class, chooser).setup().get();
		ShadowAlertDialog list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// At the storage root, the music folder comes first.
		assertEquals("music", list.getAdapter().getItem(0).toString());
		list.clickOnItem(0);
		list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		// Inside the folder there are three entries, Up at index 0 followed by a.mp3 and b.mp3, so
		// notes.txt is left out.
		assertEquals(3, list.getAdapter().getCount());
		list.clickOnItem(0); // Up
		list = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("music", list.getAdapter().getItem(0).toString());
		list.clickOnItem(0);
		// Index 2 is b.mp3; picking it sets the static path and label and finishes FileExplore.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		assertEquals(new File(music, "b.mp3").getAbsolutePath(), ConfigurationActivity.audioPath);
		assertEquals("b.mp3", ConfigurationActivity.audioLabel.getText().toString());
		assertTrue(explore.isFinishing());
		ConfigurationActivity.audioLabel.performClick();
		// Choosing the default item resets both the path and the label to default_str.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		assertEquals(settings.getString(R.string.default_str), ConfigurationActivity.audioPath);
		assertEquals(settings.getString(R.string.default_str), ConfigurationActivity.audioLabel.getText().toString());
		ShadowEnvironment.setExternalStorageDirectory(new File(music, "a.mp3").toPath()); // a storage that lists nothing
		ConfigurationActivity.audioLabel.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		Robolectric.buildActivity(FileExplore.class, shadowOf(settings).getNextStartedActivity()).setup();
		// A storage path that is a file gives an empty list, without even the Up entry.
		assertEquals(0, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getAdapter().getCount());
	}

	@Test
	public void aFreeUserGetsTheProVersionDialogForTheCustomSound() {
		start(false);
		settings = openSettings();
		ConfigurationActivity.audioLabel.performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		assertTrue(settings.audioDialog.isShowing());
		assertNull(shadowOf(settings).getNextStartedActivity());
		assertEquals(R.drawable.table_pro_free_en, shadowOf(settings.audioDialog.findViewById(R.id.tableProFree).getBackground()).getCreatedFromResId());
		// The market button opens the app's store page; closing the dialog leaves the default
		// sound, and the pro button opens the same dialog again.
		settings.audioDialog.findViewById(R.id.btnMKT).performClick();
		assertEquals("market://details?id=com.coolbsoft.sjcaralarmfive", shadowOf(settings).getNextStartedActivity().getDataString());
		settings.audioDialog.findViewById(R.id.btnClose).performClick();
		assertFalse(settings.audioDialog.isShowing());
		assertEquals(settings.getString(R.string.default_str), ConfigurationActivity.audioLabel.getText().toString());
		settings.proButton.performClick();
		assertTrue(settings.audioDialog.isShowing());
	}

	@Test
	public void theActivationDialogOpensTheStorePageAndBackCloses() {
		start(true);
		settings = openSettings();
		// Built directly on the settings screen: btnPlay opens the same store page as the audio
		// dialog, and btnBack closes the dialog.
		ActivationDialog dialog = new ActivationDialog(settings);
		dialog.show();
		dialog.findViewById(R.id.btnPlay).performClick();
		assertEquals("market://details?id=com.coolbsoft.sjcaralarmfive", shadowOf(settings).getNextStartedActivity().getDataString());
		dialog.findViewById(R.id.btnBack).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void backReturnsToAlarme() {
		start(true);
		settings = openSettings();
		// Back starts Alarme and finishes the settings screen rather than leaving the app.
		settings.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Alarme.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
		assertTrue(settings.isFinishing());
	}
}
