/*
 * Base class for response parsers. parser sends non-empty data that does not start with "ex" (any
 * case) to childParser and returns other data unchanged. If childParser throws, parser returns
 * null.
 */
package com.lorlezo.android.tv.webservice;

import android.text.TextUtils;

/**
 * 解析服务器数据
 */
public abstract class Parser {

	Object parser(String pData) {
		Object t = null;
		if (!TextUtils.isEmpty(pData) && !pData.toLowerCase().startsWith("ex")) {
			try {
				t = childParser(pData);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			t = pData;
		}
		return t;
	}

	public abstract Object childParser(String pData) throws Exception;
}
