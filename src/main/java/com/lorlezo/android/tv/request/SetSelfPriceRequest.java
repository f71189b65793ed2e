/*
 * Describes a setSelfPrice web-service call for the Request interface, carrying selfNo and
 * selfType as parameters and handing back a new SetSelfPriceParser and the owning activity.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.SetSelfPriceParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class SetSelfPriceRequest implements Request {
	private HashMap<String, String> map;
	private PodinnActivity activity;

	public SetSelfPriceRequest(PodinnActivity act, String selfNo, String selfType) {
		this.activity=act;
		// The map is built once here and getParams returns that same instance, so a caller's
		// changes to it persist. Null arguments are stored as null values.
		map = new HashMap<String, String>();
		map.put("selfNo", selfNo);
		map.put("selfType", selfType);
	}

	@Override
	public HashMap<String, String> getParams() {
		return map;
	}

	@Override
	public String getMethodName() {
		return "setSelfPrice";
	}

	@Override
	public Parser getParser() {
		return new SetSelfPriceParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

}
