/*
 * Main alarm screen. It loads Settings into static fields that AlarmeService and
 * ConfigurationActivity read, picks the layout from settings.controlModel, then starts and binds
 * AlarmeService in onStart. Views are wired only once the bind delivers the service, since
 * initViews reads service.active. The static buttons set there are later toggled directly by
 * AlarmeService.arm and disarm. While the alarm is triggered, onKeyDown swallows the listed keys.
 */
package br.com.telvonex.alarme;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.PixelFormat;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import br.com.telvonex.alarme.dialog.PasswordDialog;
import br.com.telvonex.alarme.net.Settings;

import com.analytics.Tracker;
import com.coolbsoft.sjcaralarmfive.R;

public class Alarme extends Activity {

	private ImageButton	configButton;
	public static ImageButton		turnOnButton;
	public static ImageButton		turnOffButton;
	AlarmeService							service;
	/**
	 * Tag matched in onActivityResult to recognise the return from ConfigurationActivity.
	 */
	int								requestCode				= 111222;
	/**
	 * Set and cleared by AlarmServiceConnection and cleared in onStop; it guards unbindService,
	 * which throws when nothing is bound.
	 */
	boolean								serviceBound;
	PasswordDialog			unlockDialog;
	public static Settings				settings;
	static public Context				appContext;
	/**
	 * Indexed by settings.controlModel, the spinner position saved by ConfigurationActivity, so
	 * its order must match that screen's modeNames and modelImages.
	 */
	public static final int[]			layouts					= new int[] {
		R.layout.bmw,
		R.layout.old,
		R.layout.jelio,
		R.layout.infinity,
		R.layout.lamborguini,
		R.layout.mercedes,
																	};
	public static boolean				isPro					= true;
	public static String				pushId					= "";
	public ImageView						lightView;
	public AnimationDrawable			lightAnimation;
	ServiceConnection						serviceConnection		= new AlarmServiceConnection(this);
	Handler									handler					= new AlarmeMessageHandler(this);

	/**
	 * Runs from onServiceConnected, so service is already set; each rebind reruns it and replaces
	 * the listeners and dialog.
	 */
	public void initViews() {
		turnOnButton = ( ImageButton ) findViewById(R.id.turnOn);
		turnOffButton = ( ImageButton ) findViewById(R.id.turnOff);
		configButton = ( ImageButton ) findViewById(R.id.config);
		lightView = ( ImageView ) findViewById(R.id.light);
		unlockDialog = new PasswordDialog(this);
		// Exactly one button is enabled: an active alarm can only be turned off, an inactive one
		// only turned on.
		turnOffButton.setEnabled(service.active);
		turnOnButton.setEnabled(!service.active);

		if ( lightView != null ) {
			// A layout without the light view leaves lightAnimation null, which
			// AlarmeService.disarm checks before hiding it.
			lightAnimation = ( AnimationDrawable ) lightView.getBackground();

			// Queued on the view rather than run inline, and only when the service is already
			// active at connect time.
			if ( service.active ) lightView.post(new AlarmeStartRunnable(this));
		}

		turnOnButton.setOnClickListener(new AlarmeButtonListener(this));

		turnOffButton.setOnClickListener(new AlarmeStartClickListener(this));

		configButton.setOnClickListener(new AlarmeRefreshListener(this));
	}

	/**
	 * Opens configuration only while the alarm is inactive. This activity finishes at once;
	 * ConfigurationActivity starts a new Alarme on save or Back.
	 */
	void startConfig() {
		if ( !service.active ) {
			startActivityForResult(new Intent(this, ConfigurationActivity.class), requestCode);
			finish();
		}
	}

	void checkTrial() {
		// Registers UserCountListener only when goodUser is 1 and userAccount is still below
		// amount.
		if ( AppInfo.goodUser == 1 && AppInfo.userAccount < AppInfo.amount ) {
			Tracker.registerListener(new UserCountListener(this));
		}
	}

	public void stopAlarm() {
		if ( service.active ) {
			service.disarm();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only the configuration request with RESULT_OK relaunches a fresh Alarme; other results
		// are ignored.
		if ( requestCode == this.requestCode ) {
			if ( resultCode == RESULT_OK ) {
				startActivity(new Intent(this, Alarme.class));
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.getWindow().setFormat(PixelFormat.RGBA_8888);

		// Settings must load before setContentView, since the layout index comes from
		// controlModel. A value that does not parse, or that falls outside 0 to 5, throws here.
		settings = new Settings(this);
		settings.load();

		// Kept static so AlarmeService can reach this activity's light view and build its
		// PendingIntent.
		appContext = this;

		setContentView(layouts[Integer.valueOf(settings.controlModel)]);

		AppInfo.loadPrefs(this);

		// A goodUser of -1 starts registration on a background thread, 1 posts message 0 to
		// AlarmeMessageHandler, and any other value does neither.
		if ( AppInfo.goodUser == -1 ) {
			new Thread(new RegistrationRunnable(this)).start();
		}

		if ( AppInfo.goodUser == 1 ) {
			handler.obtainMessage(0).sendToTarget();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While triggered, each listed key is consumed and only the toast appears.
		if ( service != null && service.triggered
				&& ( keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME
						|| keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_ENDCALL
						|| keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_FOCUS
						|| keyCode == KeyEvent.KEYCODE_POWER || keyCode == KeyEvent.KEYCODE_SEARCH
						|| keyCode == KeyEvent.KEYCODE_VOLUME_DOWN
						|| keyCode == KeyEvent.KEYCODE_VOLUME_UP ) ) {

			Toast.makeText(this, "请先开锁！", 3000).show();
			return true;
		}
		else if ( service != null && !service.triggered && keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN ) {
			new AlertDialog.Builder(this)
					.setTitle("温馨提示")
					.setMessage("确定要退出吗？")
					.setPositiveButton("确 定", new ExitDialogListener(this))
					.setNegativeButton("取 消", new CancelDialogListener(this))
					.create()
					.show();

			return true;
		}
		else return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();

		// Each resume starts another AlarmeUpdateRunnable thread.
		new Thread(new AlarmeUpdateRunnable(this)).start();
	}

	@Override
	protected void onStart() {
		super.onStart();

		// startService comes first because bindService with flags 0 does not create the service;
		// the start also keeps it alive after the unbind in onStop. Exceptions are swallowed.
		try {
			Intent i = new Intent(this, AlarmeService.class);
			startService(i);
			bindService(i, serviceConnection, 0);
		}
		catch (Exception e) {}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// The flag is reset here because onServiceDisconnected is not called for a deliberate
		// unbind.
		if ( serviceBound ) {
			unbindService(serviceConnection);
			serviceBound = false;
		}
	}
}
