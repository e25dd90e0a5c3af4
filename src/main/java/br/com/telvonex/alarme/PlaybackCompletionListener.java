package br.com.telvonex.alarme;

import android.media.MediaPlayer;

/**
 * The arming sound has ended: the alarm is active, the light animates, and activationTime seconds
 * later readyHandler arms it.
 */
class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

	final AlarmeService	service;

	PlaybackCompletionListener(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		service.active = true;
		Alarme alarm = ( Alarme ) Alarme.appContext;
		if ( alarm.lightView != null ) alarm.lightView.post(new AlarmeStartRunnable(alarm));
		service.readyHandler.sendEmptyMessageDelayed(0, Integer.valueOf(Alarme.settings.activationTime) * 1000);
	}
}
