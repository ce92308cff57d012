/*
 * Gates Android logging behind a static flag that stays false until setDebugEnabled(true) is
 * called. Each print method does nothing when the message is null or logging is off. instance is
 * created eagerly and is final, so its null checks always pass.
 */
package com.obnomex.fanvalley.utils;

import android.util.Log;

public class DebugLog {

	private static final DebugLog instance = new DebugLog();
	private static boolean enabled = false;

	public static void setDebugEnabled(boolean aResult) {
		if (instance != null) {
			enabled = aResult;
		}
	}

	public static void printInfoMessage(String tag, String aMessage) {
		if (instance != null && aMessage != null && isDebugEnabled()) {
			Log.i(tag, aMessage);
		}
	}

	public static void printDebugMessage(String tag, String aMessage) {
		if (instance != null && aMessage != null && isDebugEnabled()) {
			Log.d(tag, aMessage);
		}
	}

	public static void printErrorMessage(String tag, String aMessage, Error err) {
		if (instance != null && aMessage != null && isDebugEnabled()) {
			Log.e(tag, aMessage);
			// err must be non-null when logging is on, or this line throws NullPointerException.
			err.printStackTrace();
		}
	}

	public static void printException(String tag, String aMessage, Exception ex) {
		if (instance != null && aMessage != null && isDebugEnabled()) {
			// The exception reaches both Logcat, with its trace, and standard error through
			// printStackTrace.
			Log.e(tag, aMessage, ex);
			ex.printStackTrace();
		}
	}

	private static boolean isDebugEnabled() {
		return (instance != null && enabled);
	}
}
