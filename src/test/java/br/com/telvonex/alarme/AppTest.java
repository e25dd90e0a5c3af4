package br.com.telvonex.alarme;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.analytics.Tracker;
import com.coolbsoft.sjcaralarmfive.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.util.DataSource;

/**
 * Shared set-up: the host (Robolectric) launches Alarme through the manifest's launcher intent and
 * binds AlarmeService as Android would; the registration ends with the stand-in's count.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
	Application		app	= RuntimeEnvironment.getApplication();
	Alarme			alarme;
	AlarmeService	service;
	ActivityController<Alarme>	controller;

	/** Saves settings as an earlier session would have. */
	void saved(String key, Object value) {
		android.content.SharedPreferences.Editor e = PreferenceManager.getDefaultSharedPreferences(app).edit();
		if ( value instanceof Boolean ) e.putBoolean(key, ( Boolean ) value);
		else e.putString(key, ( String ) value);
		e.commit();
	}

	/** A new user's start; a pro user's count has reached the amount. */
	Alarme start(boolean pro) {
		Alarme.isPro = true;
		Tracker.setCount(pro ? AppInfo.amount : 0);
		// The arming sound lasts 100 ms, the others a minute: the clock never reaches a looping
		// sound's end, whose restart Robolectric's player would repeat at the same instant.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(source.equals(raw(R.raw.ativando)) ? 100 : 60000, 0));
		shadowOf(sensors()).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
		service = Robolectric.buildService(AlarmeService.class).create().get();
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmeService.class), service.onBind(null));
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		controller = Robolectric.buildActivity(Alarme.class, launch).setup();
		alarme = controller.get();
		waitFor(() -> Alarme.isPro == pro && AppInfo.userAccount == (pro ? AppInfo.amount : 0));
		return alarme;
	}

	/** The settings screen, reached through Alarme's config button. */
	ConfigurationActivity openSettings() {
		alarme.findViewById(R.id.config).performClick();
		return Robolectric.buildActivity(ConfigurationActivity.class, shadowOf(alarme).getNextStartedActivity()).setup().get();
	}

	/** The background colour of the control-model layout an Alarme shows. */
	static int modelColour(Alarme shown) {
		return (( ColorDrawable ) (( ViewGroup ) shown.findViewById(android.R.id.content)).getChildAt(0).getBackground()).getColor();
	}

	static Dialog latest() {
		return ShadowDialog.getLatestDialog();
	}

	/** The text of the latest dialog's view, such as the help dialog's R.id.help. */
	static String text(int id) {
		return (( TextView ) latest().findViewById(id)).getText().toString();
	}

	static DataSource raw(int id) {
		return DataSource.toDataSource("android.resource://com.coolbsoft.sjcaralarmfive/" + id);
	}

	SensorManager sensors() {
		return ( SensorManager ) app.getSystemService(Context.SENSOR_SERVICE);
	}

	/** Turn-on, then the arming sound ends and the activation time passes. */
	void arm() {
		Alarme.turnOnButton.performClick();
		idleFor(100);
		idleFor(Integer.valueOf(Alarme.settings.activationTime) * 1000);
	}

	/** One accelerometer reading straight down, of z m/s². */
	void shake(float z) {
		Sensor accelerometer = sensors().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { 0, 0, z }).build());
	}

	static void waitFor(BooleanSupplier done) {
		for ( int i = 0; i < 500 && !done.getAsBoolean(); i++ ) {
			try { Thread.sleep(10); } catch (InterruptedException e) {}
			idle();
		}
		idle();
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}
}
