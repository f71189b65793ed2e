/*
 * Returns the response text unchanged as the parse result.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class PublicStringParser extends Parser {
	@Override
	public Object childParser(String xmlData) {
		return xmlData;
	}
}
