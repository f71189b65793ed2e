/*
 * Supplies HttpRequest with the target URL, form parameters, headers and response Parser, plus an
 * activity.
 */
package com.lorlezo.android.tv.webservice;

import com.lorlezo.android.tv.activity.PodinnActivity;

import java.util.HashMap;

public interface HttpRequestHelper {

	PodinnActivity getActivity();

	Parser getParser();

	String getServerURL();

	HashMap<String, String> getParams();
	
	HashMap<String, String> getHeads();
}
