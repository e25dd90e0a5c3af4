package com.analytics;

import android.content.Context;

import java.util.UUID;

/**
 * STAND-IN for the outside analytics/offer SDK, which no registry serves. It keeps only the
 * members the app calls: registration hands out a fresh push id, and the user's count is reported
 * as 0 (unpaid). Only a test's own call to setCount can raise it.
 */
public class Tracker {

	/** Receives the user's count. */
	public interface CountListener {
		void onCount(int count);
	}

	private static int	count	= 0;

	public static String register(Context context) {
		return UUID.randomUUID().toString();
	}

	public static void registerListener(CountListener listener) {
		listener.onCount(count);
	}

	/** For tests only. */
	public static void setCount(int value) {
		count = value;
	}
}
