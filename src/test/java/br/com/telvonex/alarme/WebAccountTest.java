/*
 * Tests of the unlock-password and web-account dialogs, run against a WebServerStub that is
 * started on port 18089 before each test and stopped after it. Dialogs open one over another, so
 * the helpers act on latest(), the most recently shown dialog. Tests keep a reference when they
 * must return to an earlier dialog. Server replies reach the dialogs after the click, so waitFor
 * idles until the expected dialog or help text is the latest.
 */
package br.com.telvonex.alarme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import br.com.telvonex.alarme.dialog.ChangePasswordDialog;
import br.com.telvonex.alarme.dialog.ConfirmationDialog;
import br.com.telvonex.alarme.dialog.LoginDialog;
import br.com.telvonex.alarme.dialog.PasswordSuccessDialog;
import br.com.telvonex.alarme.dialog.RecoverySuccessDialog;
import br.com.telvonex.alarme.dialog.ShowInfoDialog;
import br.com.telvonex.alarme.dialog.SuccessDialog;
import br.com.telvonex.alarme.dialog.WarningNoEmailDialog;

import com.coolbsoft.sjcaralarmfive.R;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import webstub.WebServerStub;

public class WebAccountTest extends AppTest {

	WebServerStub server;
	ConfigurationActivity settings;

	@Before
	public void serverAndDevice() throws Exception {
		server = new WebServerStub().start(18089);
		// The permission is granted together with a fixed device id, so the telephony lookup has a
		// value.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(( TelephonyManager ) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void type(int id, String text) {
		(( TextView ) latest().findViewById(id)).setText(text);
	}

	static void click(int id) {
		latest().findViewById(id).performClick();
	}

	/** With a password and a recovery e-mail saved, the password field opens the change dialog. */
	ChangePasswordDialog openChangeDialog() {
		saved("password", "1234");
		saved("emailRememberPassword", "me@example.org");
		start(false);
		settings = openSettings();
		ConfigurationActivity.passwordField.performClick();
		return ( ChangePasswordDialog ) latest();
	}

	@Test
	public void setsThePasswordWithARecoveryEmailAfterOneWarningWithout() {
		start(false);
		settings = openSettings();
		ConfigurationActivity.passwordField.performClick();
		Dialog save = latest();
		type(R.id.password, "1234");
		type(R.id.repeatPassword, "1234");
		type(R.id.email, "");
		click(R.id.btnDone);
		assertTrue(latest() instanceof WarningNoEmailDialog);
		click(R.id.btnBack);
		(( TextView ) save.findViewById(R.id.email)).setText("me@example.org");
		save.findViewById(R.id.btnDone).performClick();
		assertTrue(latest() instanceof PasswordSuccessDialog);
		assertEquals("1234", Alarme.settings.password);
		assertEquals("me@example.org", Alarme.settings.emailRememberPassword);
		// The saved four-digit password is shown masked as "****".
		assertEquals("****", ConfigurationActivity.passwordField.getText().toString());
	}

	@Test
	public void differingPasswordFieldsSaveNothingEvenWhenOneIsEmpty() {
		start(false);
		settings = openSettings();
		ConfigurationActivity.passwordField.performClick();
		type(R.id.password, "");
		type(R.id.repeatPassword, "1234");
		type(R.id.email, "me@example.org");
		click(R.id.btnDone);
		assertEquals(settings.getString(R.string.password_dif), text(R.id.help));
		assertNull(Alarme.settings.emailRememberPassword);
	}

	@Test
	public void changesThePasswordOnlyWithTheRightOldOne() {
		ChangePasswordDialog change = openChangeDialog();
		// A wrong old password shows wrong_old_password; after "1234" is typed as the old one, the
		// new password is saved.
		type(R.id.oldPassword, "9999");
		type(R.id.newPassword, "5678");
		type(R.id.repeatNewPassword, "5678");
		click(R.id.btnDone);
		assertEquals(settings.getString(R.string.wrong_old_password), text(R.id.help));
		(( TextView ) change.findViewById(R.id.oldPassword)).setText("1234");
		change.findViewById(R.id.btnDone).performClick();
		assertTrue(latest() instanceof PasswordSuccessDialog);
		assertEquals("5678", Alarme.settings.password);
	}

	@Test
	public void recoveryMailsThePasswordAndShowsNoConnectionWhenTheServerIsDown() throws Exception {
		ChangePasswordDialog change = openChangeDialog();
		// With the server down, the recovery request ends in the sem_conexao help.
		server.stop();
		change.findViewById(R.id.txtRecoveryPassword).performClick();
		waitFor(() -> latest().findViewById(R.id.help) != null);
		assertEquals(settings.getString(R.string.sem_conexao), text(R.id.help));
		// Restarted on the same port, the server answers recoveryPassword with SUCCESS; the
		// success text ends with the saved recovery e-mail, and the change dialog closes.
		server = new WebServerStub().start(18089);
		change.findViewById(R.id.txtRecoveryPassword).performClick();
		waitFor(() -> latest() instanceof RecoverySuccessDialog);
		assertTrue(text(R.id.txtSuccess).endsWith("me@example.org"));
		assertFalse(change.isShowing());
	}

	@Test
	public void thePinPadsRecoveryMailsThePassword() {
		saved("password", "1234");
		saved("emailRememberPassword", "me@example.org");
		start(false);
		// The unlock pad's recovery link must give the same result and close the pad.
		arm();
		Alarme.turnOffButton.performClick();
		alarme.unlockDialog.findViewById(R.id.txtRecoveryPassword).performClick();
		waitFor(() -> latest() instanceof RecoverySuccessDialog);
		assertTrue(latest() instanceof RecoverySuccessDialog);
		assertFalse(alarme.unlockDialog.isShowing());
	}

	@Test
	public void signUpConfirmsTheCodeAndThenShowsTheAccount() {
		start(false);
		settings = openSettings();
		// With no account yet, the login button's first dialog leads through btnDone to
		// LoginDialog.
		settings.loginButton.performClick();
		click(R.id.btnDone);
		assertTrue(latest() instanceof LoginDialog);
		type(R.id.name, "Ana");
		type(R.id.email, "ana@example.org");
		type(R.id.password, "secret");
		// The server's newaccount answer is a five-letter code, which the app stores as
		// webConfirmationCode.
		click(R.id.btnSignUP);
		waitFor(() -> latest() instanceof ConfirmationDialog);
		ConfirmationDialog confirmation = ( ConfirmationDialog ) latest();
		String code = Alarme.settings.webConfirmationCode;
		assertEquals(5, code.length());
		// "zzzzz" is refused with web_wrong_key at once, with no wait for the server.
		type(R.id.verificationCode, "zzzzz");
		click(R.id.btnOK);
		assertEquals(settings.getString(R.string.web_wrong_key), text(R.id.help));
		(( TextView ) confirmation.findViewById(R.id.verificationCode)).setText(code.toUpperCase());
		confirmation.findViewById(R.id.btnOK).performClick();
		waitFor(() -> latest() instanceof SuccessDialog);
		assertTrue(Alarme.settings.webConfirmationAccount);
		settings.loginButton.performClick();
		assertTrue(latest() instanceof ShowInfoDialog);
		assertEquals("ana@example.org", text(R.id.txtEmail));
	}

	@Test
	public void aSavedCodeTheServerRejectsShowsTheWrongKeyHelp() {
		// The server holds no accounts, so confirmUser finds no matching code and answers
		// WRONGCODE. The app shows this as an alert with web_wrong_key, and the account stays
		// unconfirmed.
		saved("webConfirmationCode", "abcde");
		start(false);
		settings = openSettings();
		settings.loginButton.performClick();
		type(R.id.verificationCode, "abcde");
		click(R.id.btnOK);
		String wrongKey = settings.getString(R.string.web_wrong_key);
		waitFor(() -> wrongKey.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertEquals(wrongKey, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(Alarme.settings.webConfirmationAccount);
	}

	@Test
	public void logInNeedsTheRightPassword() {
		// The account is made directly on the server before start, so only the login path runs
		// through the app.
		server.answer("newaccount", Map.of("name", "Ana", "email", "ana@example.org", "password", "secret", "imei", "1"));
		start(false);
		settings = openSettings();
		settings.loginButton.performClick();
		click(R.id.btnDone);
		LoginDialog login = ( LoginDialog ) latest();
		click(R.id.btnLogin);
		type(R.id.emailLogin, "ana@example.org");
		type(R.id.passwordLogin, "wrong");
		// A wrong password gets USERDOESNTEXISTSORWRONGPASSWORD, which is shown as the
		// web_user_notfound help.
		click(R.id.btnLogin);
		waitFor(() -> latest().findViewById(R.id.help) != null);
		assertEquals(settings.getString(R.string.web_user_notfound), text(R.id.help));
		(( TextView ) login.findViewById(R.id.passwordLogin)).setText("secret");
		// The right password gets the name and code joined by ";", from which the app keeps the
		// name and marks the account confirmed.
		login.findViewById(R.id.btnLogin).performClick();
		waitFor(() -> latest() instanceof SuccessDialog);
		assertEquals("Ana", Alarme.settings.webName);
		assertTrue(Alarme.settings.webConfirmationAccount);
	}

	@Test
	public void signUpShowsNoConnectionWhenTheServerIsDown() throws Exception {
		// Stopped before start, so sign-up fails with the sem_conexao help.
		server.stop();
		start(false);
		settings = openSettings();
		settings.loginButton.performClick();
		click(R.id.btnDone);
		type(R.id.name, "Ana");
		type(R.id.email, "ana@example.org");
		type(R.id.password, "secret");
		click(R.id.btnSignUP);
		waitFor(() -> latest().findViewById(R.id.help) != null);
		assertEquals(settings.getString(R.string.sem_conexao), text(R.id.help));
		// Restarted so that the @After method stops a running server, as in the other tests.
		server = new WebServerStub().start(18089);
	}
}
