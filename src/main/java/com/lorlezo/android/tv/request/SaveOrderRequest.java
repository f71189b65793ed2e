/*
 * Describes a SaveOrder web-service call for the Request interface: it supplies one payWay
 * parameter, the method name, a new SaveOrderParser for the response and the activity the call
 * belongs to.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.SaveOrderParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class SaveOrderRequest implements Request{
	private PodinnActivity activity;
	private String payWay;
	public SaveOrderRequest(PodinnActivity act,String payWay){
		this.activity=act;
		this.payWay=payWay;
	}
	@Override
	public HashMap<String, String> getParams() {
		HashMap<String, String>map=new HashMap<String, String>();
		// A null payWay is sent as "0", so the map never holds a null value. Any other string, an
		// empty one included, passes through unchanged.
		map.put("payWay", payWay == null ? "0" : payWay);

		return map;
	}

	@Override
	public String getMethodName() {
		return "SaveOrder";
	}

	@Override
	public Parser getParser() {
		return new SaveOrderParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return activity;
	}

}
