/*
 * Background service that watches the accelerometer once both active and armed are set, and fires
 * on strong enough movement. arm registers the sensor listener, a screen-off receiver and the
 * activation sound. Each reading passes from onSensorChanged to checkMotion, which latches
 * triggered, maxes media volume, posts a notification that also brings Alarme forward, and
 * schedules alarmHandler after fireTime seconds. disarm undoes this and resets all three flags. It
 * reads Alarme's static settings, buttons and appContext directly, so Alarme's onCreate and
 * initViews must have run first.
 */
package br.com.telvonex.alarme;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.PowerManager;
import android.view.View;
import android.widget.Toast;

import com.coolbsoft.sjcaralarmfive.R;

import java.util.Timer;

public class AlarmeService extends Service implements SensorEventListener {
	private NotificationManager	notificationManager;
	/**
	 * Readings are checked only when active and armed are both true; triggered latches the first
	 * detection until disarm clears all three.
	 */
	public boolean	armed				= false;
	public boolean	active				= false;
	public boolean	triggered			= false;
	/**
	 * Time of the last detection, used for the 200 ms spacing in checkMotion.
	 */
	long							lastMotionTime;
	private AudioManager			audioManager;
	SensorManager				sensorManager;
	Sensor						accelerometer;
	MediaPlayer player = null;
	/**
	 * Monitor that onSensorChanged notifies on every reading; it is this service itself.
	 */
	final SensorEventListener	sensorListener		= this;
	IBinder						binder				= new ServiceBinder(this);
	PowerManager						powerManager;
	Camera													camera;
	/**
	 * Replaced in startTimer because a cancelled Timer cannot schedule again; checkMotion and
	 * disarm cancel it.
	 */
	Timer												timer				= new Timer();
	int															counter				= 0;
	public BroadcastReceiver		screenOffReceiver	= new ScreenOffReceiver(this);
	Handler										photoHandler		= new PreviewHandler(this);
	Handler										readyHandler		= new ServiceActivationHandler(this);
	Handler										rearmHandler		= new ParanoicModeHandler(this);
	/**
	 * Receives the message that checkMotion posts fireTime seconds after a detection.
	 */
	Handler										alarmHandler		= new PlaybackHandler(this);

	public void attachContext(Context c) {}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {}

	/**
	 * Sets Alarme's static buttons first, so it throws if Alarme.initViews has not run. It sets
	 * neither active nor armed. The sensor listener is registered on every call; the receiver and
	 * sound are set up only while not active.
	 */
	public void arm() {
		Alarme.turnOffButton.setEnabled(true);
		Alarme.turnOnButton.setEnabled(false);

		audioManager = ( AudioManager ) getSystemService(Context.AUDIO_SERVICE);

		sensorManager = ( SensorManager ) getSystemService(Context.SENSOR_SERVICE);
		accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);

		if ( !active ) {
			IntentFilter screenOff = new IntentFilter(Intent.ACTION_SCREEN_OFF);
			registerReceiver(screenOffReceiver, screenOff);
			// Any earlier player is released before the activation sound is created, so only one
			// player holds media resources.
			if ( player != null ) player.release();
			player = MediaPlayer.create(this, R.raw.ativando);
			player.start();

			player.setOnCompletionListener(new PlaybackCompletionListener(this));
		}
	}

	private void checkMotion(SensorEvent event) {
		float x = event.values[0];
		float y = event.values[1];
		float z = event.values[2];
		long timestamp = System.currentTimeMillis();

		// squared acceleration relative to squared gravity
		float totalSqrs = x * x + y * y + z * z;
		float gravitySquared = 96.17039f;
		float ratio = totalSqrs / gravitySquared;

		// Example: sensibility 3 gives a threshold of 1.01 + 0.3 = 1.31, so the squared magnitude
		// must reach 1.31 times gravitySquared; a device at rest reads near 1. Readings within 200
		// ms of the last detection are ignored.
		if ( !triggered && ratio >= 1.01 + ( Double.valueOf(Alarme.settings.sensibility) / 10 )
				&& timestamp - lastMotionTime >= 200L ) {
			lastMotionTime = timestamp;
			triggered = true;
			// Stops the repeating ParanoicModeTask that startTimer scheduled.
			timer.cancel();
			audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
			showNotification(getText(R.string.alarme_service_disparado).toString());
			Message msg = new Message();
			// fireTime is in seconds, so a value of 10 delays the message by 10000 ms.
			alarmHandler.sendMessageDelayed(msg, Integer.valueOf(Alarme.settings.fireTime) * 1000);
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onCreate() {
		notificationManager = ( NotificationManager ) getSystemService(Context.NOTIFICATION_SERVICE);
		powerManager = ( PowerManager ) getSystemService(POWER_SERVICE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("+++++++ ALARM SERVICE DESTROYED ++++++++++++");
		try {
			if ( camera != null ) {
				camera.release();
				camera = null;
			}
		}
		catch (Exception e) {}
	}

	@Override
	public void onSensorChanged(final SensorEvent event) {
		// notify needs the monitor held, hence the synchronized block; it wakes one thread waiting
		// on this service, if any.
		synchronized ( sensorListener ) {
			sensorListener.notify();
		}

		if ( event.sensor.getType() == Sensor.TYPE_ACCELEROMETER && active && armed ) {
			// While triggered, volume is pushed back to maximum on every reading, undoing any
			// change made in between.
			if ( triggered ) audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);

			checkMotion(event);
		}
	}

	public void disarm() {
		// Uses the same id as notify in showNotification, so it removes the alarm notification.
		notificationManager.cancel(R.string.alarme_service_disparado);

		// Requires the player created by arm.
		if ( player.isPlaying() ) player.stop();

		active = armed = triggered = false;

		Alarme.turnOffButton.setEnabled(false);
		Alarme.turnOnButton.setEnabled(true);

		try {
			// Hides Alarme's light animation through appContext; any failure here, such as a
			// failed cast, is ignored.
			if ( ( ( ( Alarme ) Alarme.appContext ).lightAnimation != null ) && ( ( Alarme ) Alarme.appContext ).lightAnimation.isVisible() ) {
				( ( Alarme ) Alarme.appContext ).lightAnimation.setVisible(false, true);
				( ( Alarme ) Alarme.appContext ).lightView.setVisibility(View.INVISIBLE);
			}
		}
		catch (Exception ex) {}	
		player.release();
		player	=	MediaPlayer.create(this,R.raw.desativanto);
		player.start();

		// Unregisters every sensor held by this listener and drops the manager reference.
		if ( sensorManager != null ) {
			sensorManager.unregisterListener(this);
			sensorManager = null;
		}

		timer.cancel();
		// unregisterReceiver throws if the receiver is not registered, for instance on a second
		// disarm; that exception is swallowed.
		if ( screenOffReceiver != null ) {
			try {
				unregisterReceiver(screenOffReceiver);
			}
			catch (Exception ex) {}
		}

		try {
			if ( camera != null ) {
				camera.release();
				camera = null;
			}
		}
		catch (Exception ex) {}

		Toast.makeText(this, this.getText(R.string.alarme_service_desativado), Toast.LENGTH_SHORT).show();
	}

	private void showNotification(String text) {
		// Two intents are used. notificationIntent reuses Alarme on tap through CLEAR_TOP and
		// SINGLE_TOP, while intent brings Alarme forward at once; NEW_TASK is required when a
		// service starts an activity.
		Notification notification = new Notification(R.drawable.logo_free, text, System.currentTimeMillis());
		Intent notificationIntent = new Intent(this, Alarme.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		notification.defaults |= Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
		notification.flags = Notification.FLAG_AUTO_CANCEL;

		Intent intent = new Intent(this, Alarme.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);

		PendingIntent contentIntent = PendingIntent.getActivity(Alarme.appContext, 0, notificationIntent, 0);
		// recoverBuilder wraps the legacy Notification to add the title, text and tap intent; the
		// notify id is the one disarm cancels.
		notification = Notification.Builder.recoverBuilder(this, notification).setContentTitle("Alarm").setContentText(text).setContentIntent(contentIntent).build();
		notificationManager.notify(R.string.alarme_service_disparado, notification);
	}

	public void startTimer() {
		// First run after 1000 ms, then every 500 ms at a fixed rate.
		timer = new Timer();
		timer.scheduleAtFixedRate(new ParanoicModeTask(this), 1000, 500);
	}
}
