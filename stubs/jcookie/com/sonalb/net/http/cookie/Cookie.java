// Stand-in for the jCookie library (not served by any registry here), written from its callers.
package com.sonalb.net.http.cookie;

public class Cookie {

	private final String name;
	private final String value;
	final String domain;
	final String path;

	public Cookie(String name, String value, String domain, String path) {
		this.name = name;
		this.value = value;
		this.domain = domain;
		this.path = path;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
