package br.com.telvonex.alarme;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;

import com.coolbsoft.sjcaralarmfive.R;

/**
 * fireTime has passed: while still triggered, the alarm sound loops (the raw default, or the
 * chosen file), then a pro user's photos start.
 */
class PlaybackHandler extends Handler {

	final AlarmeService	service;

	PlaybackHandler(AlarmeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		if ( !service.triggered ) return;
		service.player.release();

		if ( Alarme.settings.firedSound.equals(service.getString(R.string.default_str)) ) {
			service.player = MediaPlayer.create(service, R.raw.alarme);
		}
		else {
			try {
				service.player = new MediaPlayer();
				service.player.setDataSource(Alarme.settings.firedSound);
				service.player.prepare();
			}
			catch (Exception e) {
				// An unreadable file falls back to the default sound.
				service.player = MediaPlayer.create(service, R.raw.alarme);
			}
		}
		service.player.setLooping(true);
		service.player.start();

		if ( Alarme.isPro && Integer.valueOf(Alarme.settings.numberPhoto) > 0 ) {
			service.counter = 0;
			service.photoHandler.sendEmptyMessage(0);
		}
	}
}
