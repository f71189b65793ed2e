package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class SetVoucherParser extends Parser {
	/**
	 * Holds the pieces of the '|'-separated response. split drops trailing empty pieces.
	 */
	private String datas[];
	@Override
	public Object childParser(String xmlData) throws Exception {
		// split on a literal '|' (split takes a regex)
		datas=xmlData.split("\\|");
		return this;
	}
	
	public String[] getDatas() {
		return datas;
	}

}
