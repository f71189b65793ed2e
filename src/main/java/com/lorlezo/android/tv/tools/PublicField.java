/*
 * Two mutable static int codes, 201 and 202, named for result and request.
 */
package com.lorlezo.android.tv.tools;

public class PublicField {
	public static int Favoritecontact_RESULT_CODE = 201;
	public static int Favoritecontact_REQUEST_CODE = 202;
}
