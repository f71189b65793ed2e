// Stand-in for the jCookie library (not served by any registry here), written from its callers.
package com.sonalb.net.http;

import java.util.ArrayList;
import java.util.List;

/** The header lines of an HTTP message, in their order. */
public class Header {

	private String topLine;
	private final List<String> names = new ArrayList<String>();
	private final List<String> values = new ArrayList<String>();

	public void setTopLine(String topLine) {
		this.topLine = topLine;
	}

	public void add(String name, String value) {
		names.add(name);
		values.add(value);
	}

	/** Values of every line with this name, the name matched ignoring case. */
	public List<String> getValues(String name) {
		List<String> found = new ArrayList<String>();
		for (int i = 0; i < names.size(); i++) {
			if (name.equalsIgnoreCase(names.get(i))) {
				found.add(values.get(i));
			}
		}
		return found;
	}
}
