/*
 * Robolectric tests of the alarm screen and the service it binds, driven through AppTest. Settings
 * go in with saved() before start(), because start() creates the AlarmeService and the Alarme
 * activity that read them. Time moves only when a test idles the main looper, so each idleFor call
 * is one step of the scheduled timeline. The arming sound lasts 100 ms, then the activation time
 * runs, and after a trigger the fire time runs. Readings reach the service's accelerometer
 * listener through shake().
 */
package br.com.telvonex.alarme;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.analytics.Tracker;
import com.coolbsoft.sjcaralarmfive.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class AlarmeTest extends AppTest {

	@Test
	public void startShowsTheSavedModelAndWiresTheButtonsOnceTheServiceConnects() {
		saved("controlModel", "2");
		start(false);
		// start() registers this very service's binder for bindService, so once the connection
		// arrives the activity must hold the same instance.
		assertSame(service, alarme.service);
		// A saved control model of "2" is expected to show the jelio background colour.
		assertEquals(app.getColor(R.color.jelio), modelColour(alarme));
		assertTrue(Alarme.turnOnButton.isEnabled());
		assertFalse(Alarme.turnOffButton.isEnabled());
	}

	@Test
	public void turnOnArmsAfterTheSoundAndTheActivationTime() {
		start(false);
		Alarme.turnOnButton.performClick();
		assertFalse(Alarme.turnOnButton.isEnabled());
		assertTrue(Alarme.turnOffButton.isEnabled());
		// The click registers the service as accelerometer listener and starts the arming sound at
		// once; arming itself comes later.
		assertTrue(shadowOf(sensors()).hasListener(service));
		assertTrue(service.player.isPlaying());
		// 100 ms is the arming sound's length set in AppTest.start; when it ends the service is
		// active and the light animation runs.
		idleFor(100);
		assertTrue(service.active);
		assertEquals(View.VISIBLE, alarme.lightView.getVisibility());
		assertTrue(alarme.lightAnimation.isRunning());
		// With no saved activation time the test expects arming 2000 ms after the sound ends: at
		// 1900 ms the service is not yet armed, and 100 ms later it is.
		idleFor(1900);
		assertFalse(service.armed);
		idleFor(100);
		assertTrue(service.armed);
	}

	@Test
	public void motionOverTheThresholdFiresAndTheSoundLoopsAfterTheFireTime() {
		saved("fireTime", "3");
		start(false);
		arm();
		// Kept so the end of the test can check that firing released the arming player.
		MediaPlayer arming = service.player;
		shake(10.3f); // ratio 1.103, under 1.11 for sensitivity 1
		assertFalse(service.triggered);
		// 11 m/s² clears the threshold that the reading above just misses, so this one fires.
		shake(11f);
		assertTrue(service.triggered);
		AudioManager audio = ( AudioManager ) app.getSystemService(Context.AUDIO_SERVICE);
		// Firing is expected to raise the music stream to its maximum, post a notification and
		// start Alarme again.
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertNotNull(shadowOf(( NotificationManager ) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(R.string.alarme_service_disparado));
		assertEquals(Alarme.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// While fired, back is consumed and answered with a toast instead of the exit dialog.
		assertTrue(alarme.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertNotNull(ShadowToast.getLatestToast());
		// With fireTime "3" the loop starts 3000 ms after the trigger: at 2900 ms the player is
		// not yet looping, and at 3000 ms it is.
		idleFor(2900);
		assertFalse(service.player.isLooping());
		idleFor(100);
		assertTrue(service.player.isPlaying() && service.player.isLooping());
		// With no firedSound saved, the looping sound is the raw alarme resource.
		assertEquals(raw(R.raw.alarme), shadowOf(service.player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(arming).getState());
		// A free user, started with start(false), gets no photos.
		assertEquals(0, Environment.getExternalStorageDirectory().list((d, n) -> n.endsWith(".jpg")).length);
	}

	@Test
	public void disarmWithinTheFireTimePlaysNothingAndTheChosenFileOtherwise() throws Exception {
		saved("fireTime", "3");
		saved("firedSound", "/sdcard/siren.mp3");
		start(false);
		arm();
		shake(11f);
		// Turning off during the fire time must cancel the pending loop.
		Alarme.turnOffButton.performClick();
		MediaPlayer disarming = service.player;
		idleFor(3000);
		assertFalse(service.player.isLooping());
		arm();
		// Arming again is expected to release the player left over from the disarm.
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(disarming).getState());
		Thread.sleep(200); // readings closer than 200 ms to the last trigger are ignored
		shake(11f);
		idleFor(3000);
		// This time nothing disarms, so after 3000 ms the saved file loops.
		assertTrue(service.player.isLooping());
		assertEquals(DataSource.toDataSource("/sdcard/siren.mp3"), shadowOf(service.player).getDataSource());
	}

	@Test
	public void aProUserGetsTheChosenNumberOfPhotos() {
		// With numberPhoto "2" and a pro user, the test expects two .jpg files in external storage
		// after two seconds of looper time. The camera is the one that AppTest.start registers.
		saved("numberPhoto", "2");
		start(true);
		arm();
		shake(11f);
		idleFor(1000);
		idleFor(1000);
		assertEquals(2, Environment.getExternalStorageDirectory().list((d, n) -> n.endsWith(".jpg")).length);
	}

	@Test
	public void turnOffWithoutAPasswordDisarmsAtOnce() {
		start(false);
		arm();
		MediaPlayer arming = service.player;
		// With no saved password, turn-off disarms at once, releases the arming player and
		// re-enables turn-on.
		Alarme.turnOffButton.performClick();
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(arming).getState());
		assertFalse(service.active || service.armed);
		assertTrue(Alarme.turnOnButton.isEnabled());
		assertEquals(app.getString(R.string.alarme_service_desativado), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void thePinPadDisarmsOnlyWithTheRightPin() {
		saved("password", "1234");
		start(false);
		arm();
		Alarme.turnOffButton.performClick();
		ShadowDialog pad = shadowOf(ShadowDialog.getLatestDialog());
		assertTrue(alarme.unlockDialog.isShowing());
		// The wrong PIN "19" shows the wrong-password help, clears the field and leaves the alarm
		// active.
		alarme.unlockDialog.findViewById(R.id.btn1).performClick();
		alarme.unlockDialog.findViewById(R.id.btn9).performClick();
		alarme.unlockDialog.findViewById(R.id.btnOK).performClick();
		assertEquals(app.getString(R.string.wrong_password), (( TextView ) ShadowDialog.getLatestDialog().findViewById(R.id.help)).getText().toString());
		assertEquals("", (( TextView ) alarme.unlockDialog.findViewById(R.id.txtPin)).getText().toString());
		assertTrue(service.active);
		for ( int id : new int[] { R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4 } ) alarme.unlockDialog.findViewById(id).performClick();
		// Each digit shows as one asterisk, so four digits give "****".
		assertEquals("****", (( TextView ) alarme.unlockDialog.findViewById(R.id.txtPin)).getText().toString());
		alarme.unlockDialog.findViewById(R.id.btnOK).performClick();
		assertFalse(service.active);
		assertFalse(alarme.unlockDialog.isShowing());
	}

	@Test
	public void paranoidModeRegistersTheAccelerometerAgain() throws Exception {
		// Paranoid mode must re-register the listener both on screen-off and without any
		// broadcast.
		saved("paranoic", true);
		start(false);
		arm();
		sensors().unregisterListener(service);
		// Re-registration after screen-off is checked 500 ms after the broadcast.
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idleFor(500);
		assertTrue(shadowOf(sensors()).hasListener(service));
		sensors().unregisterListener(service);
		// With no broadcast, the listener must come back within waitFor's limit of 500 rounds,
		// each a 10 ms sleep and an idle.
		waitFor(() -> shadowOf(sensors()).hasListener(service));
		assertTrue(shadowOf(sensors()).hasListener(service));
	}

	@Test
	public void screenOffRegistersTheAccelerometerAgainInEveryArming() {
		start(false);
		// The turn-off and second arming check that the screen-off handling still works after a
		// full cycle.
		arm();
		Alarme.turnOffButton.performClick();
		arm();
		sensors().unregisterListener(service);
		app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
		idleFor(500);
		assertTrue(shadowOf(sensors()).hasListener(service));
	}

	@Test
	public void backAsksBeforeExiting() {
		start(false);
		alarme.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		(( AlertDialog ) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(alarme.isFinishing());
		alarme.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		(( AlertDialog ) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertTrue(alarme.isFinishing());
		assertEquals(AlarmeService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// Marking the service unbindable gives an Alarme that never connects; back must still be
		// consumed there.
		shadowOf(app).declareComponentUnbindable(new ComponentName(app, AlarmeService.class));
		Alarme connecting = Robolectric.buildActivity(Alarme.class).setup().get();
		assertTrue(connecting.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
	}

	@Test
	public void aNewUserRegistersAndRunsFreeUntilTheCountReachesTheAmount() {
		start(false);
		// Registration hands out a push id, and with a count of 0 the user is not pro.
		assertFalse(Alarme.pushId.isEmpty());
		assertFalse(Alarme.isPro);
		// Raising the count to AppInfo.amount and passing through pause and resume is expected to
		// make the user pro; waitFor gives the change time to arrive.
		Tracker.setCount(AppInfo.amount);
		controller.pause().resume();
		waitFor(() -> Alarme.isPro);
		assertTrue(Alarme.isPro);
	}
}
