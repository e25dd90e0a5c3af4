/*
 * Posted by PlaybackCompletionListener through lightView.post, so these view changes run on the UI
 * thread.
 */
package br.com.telvonex.alarme;

import android.view.View;

/**
 * Shows the light and starts its animation.
 */
class AlarmeStartRunnable implements Runnable {

	final Alarme	alarm;

	AlarmeStartRunnable(Alarme alarm) {
		this.alarm = alarm;
	}

	@Override
	public void run() {
		alarm.lightView.setVisibility(View.VISIBLE);
		// Passing true for restart rewinds the animation to its first frame before start().
		alarm.lightAnimation.setVisible(true, true);
		alarm.lightAnimation.start();
	}
}
