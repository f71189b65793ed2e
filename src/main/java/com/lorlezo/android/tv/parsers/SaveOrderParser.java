package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.webservice.Parser;

public class SaveOrderParser extends Parser {
	/**
	 * Holds the raw response text, unparsed. It is null until childParser runs.
	 */
	private String orderState;
	@Override
	public Object childParser(String xmlData) throws Exception {
		orderState=xmlData;
		return this;
	}
	
	
	public String getOrderState() {
		return orderState;
	}

}
