// Stand-in for the jCookie library (not served by any registry here), written from its callers.
package com.sonalb.net.http.cookie;

public class MalformedCookieException extends Exception {

	private static final long serialVersionUID = 1L;

	public MalformedCookieException(String message) {
		super(message);
	}
}
