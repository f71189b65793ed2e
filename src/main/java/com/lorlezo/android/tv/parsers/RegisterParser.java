package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class RegisterParser extends Parser {
	
	private String result;
	@Override
	public Object childParser(String xmlData) throws Exception {
		result = xmlData;
		return this;
	}

	/**
	 * Exposes the raw response stored by childParser. It is null before any parse.
	 */
	@Override
	public String toString() {
		return result;
	}
}
