package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class RegisterParser extends Parser {
	
	private String result;
	@Override
	public Object chidParser(String xmlData) throws Exception {
		result = xmlData;
		return this;
	}

	/**
	 * Exposes the raw response stored by chidParser. It is null before any parse.
	 */
	@Override
	public String toString() {
		return result;
	}
}
