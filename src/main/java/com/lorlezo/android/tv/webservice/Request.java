/*
 * Describes one SOAP call for WebServiceUtil: method name, parameters, Parser and result activity.
 */
package com.lorlezo.android.tv.webservice;

import com.lorlezo.android.tv.activity.PodinnActivity;

import java.util.HashMap;

public interface Request {
	String getMethodName();

	PodinnActivity getActivity();

	Parser getParser();

	HashMap<String, String> getParams();
}
