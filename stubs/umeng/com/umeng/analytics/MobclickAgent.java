/*
 * Plain stand-in for the Umeng analytics service: each call is only logged, nothing is sent.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	private static final String TAG = "MobclickAgent";

	public static void onError(Context context) {
		Log.d(TAG, "onError " + context);
	}

	/**
	 * Unlike Umeng, no session is timed between onResume and onPause.
	 */
	public static void onResume(Context context) {
		Log.d(TAG, "onResume " + context);
	}

	public static void onPause(Context context) {
		Log.d(TAG, "onPause " + context);
	}

	public static void onEvent(Context context, String event) {
		Log.d(TAG, "onEvent " + event + " " + context);
	}
}
