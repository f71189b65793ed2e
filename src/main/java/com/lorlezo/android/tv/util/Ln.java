/*
 * Logs the formatted message with the throwable at debug level under tag Ln; a format string that
 * does not fit args throws.
 */
package com.lorlezo.android.tv.util;

import android.util.Log;

/**
 * The log helper of ThrowableLoader.
 */
public class Ln {

	public static void d(Throwable throwable, String message, Object... args) {
		Log.d("Ln", String.format(message, args), throwable);
	}
}
