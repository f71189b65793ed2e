package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class SetSelfPriceParser extends Parser {
	/**
	 * Holds the raw response unchanged. It is null until childParser has run.
	 */
	private String result;

	@Override
	public Object childParser(String xmlData) {
		result = xmlData;
		return this;
	}

	public String getResult() {
		return result;
	}
	
}
