/*
 * Describes a setVoucher web-service call for the Request interface. The constructor fills the
 * voucherNo and voucherType parameters, and the getters return that map, the method name, a new
 * SetVoucherParser per call and the activity.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.SetVoucherParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class SetVoucherRequest implements Request {
	private HashMap<String, String> map = new HashMap<String, String>();
	private PodinnActivity activity;

	public SetVoucherRequest(PodinnActivity act, String voucherNo, String voucherType) {
		map.put("voucherNo", voucherNo); // 代金券编号
		map.put("voucherType", voucherType); // 代金券类型
		this.activity = act;
	}

	@Override
	public HashMap<String, String> getParams() {
		// Returns the same map on every call rather than a copy, so callers share one parameter
		// set. Null constructor arguments stay in it as null values.
		return map;
	}

	@Override
	public String getMethodName() {
		return "setVoucher";
	}

	@Override
	public Parser getParser() {
		return new SetVoucherParser();
	}

	@Override
	public PodinnActivity getActivity() {
		return this.activity;
	}

}
