/*
 * Plain stand-in for the Umeng update service: each call is only logged, no update is looked for.
 */
package com.umeng.update;

import android.content.Context;
import android.util.Log;

public class UmengUpdateAgent {

	private static final String TAG = "UmengUpdateAgent";

	public static void silentUpdate(Context context) {
		Log.d(TAG, "silentUpdate " + context);
	}

	/**
	 * Unlike Umeng's Wi-Fi limit, the flag is not kept.
	 */
	public static void setUpdateOnlyWifi(boolean updateOnlyWifi) {
		Log.d(TAG, "setUpdateOnlyWifi " + updateOnlyWifi);
	}
}
