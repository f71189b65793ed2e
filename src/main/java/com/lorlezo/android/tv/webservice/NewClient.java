/*
 * A cookie client that reads cookies from a URLConnection's response headers after removing
 * expires attributes from Set-Cookie values. getCookies copies the headers with extractHeaders and
 * passes them to the superclass's header-based getCookies. A null connection passes a null Header
 * instead.
 */
package com.lorlezo.android.tv.webservice;

import com.sonalb.net.http.Header;
import com.sonalb.net.http.cookie.Client;
import com.sonalb.net.http.cookie.CookieJar;
import com.sonalb.net.http.cookie.MalformedCookieException;

import java.net.URL;
import java.net.URLConnection;

public class NewClient extends Client {

	/**
	 * java.io.Serializable uid default value.
	 */
	private static final long serialVersionUID = 1L;

	public NewClient() {
		super();
	}

	@Override
	protected CookieJar getCookies(URLConnection urlConn, URL url)
			throws MalformedCookieException {
		Header headers = null;
		final CookieJar cookies;

		if (urlConn == null) {
			cookies = getCookies((Header) null, url);
		} else {
			headers = extractHeaders(urlConn);
			cookies = getCookies(headers, url);
		}
		return cookies;
	}

	/**
	 * Extracts a header from a urlconnection.
	 * 
	 * @param uc
	 *            - URLConnection.
	 * 
	 * @return Header - a response header from the response.
	 * 
	 * @throws IllegalArgumentException
	 *             if the uc is null.
	 */
	public static Header extractHeaders(URLConnection uc) {
		if (uc == null) {
			throw new IllegalArgumentException("Null URLConnection");
		}

		final Header h = new Header();

		// Header field 0 is the status line, which has no key, so the loop starts at index 1 and
		// stops at the first null key.
		h.setTopLine(uc.getHeaderField(0));

		for (int i = 1; uc.getHeaderFieldKey(i) != null; ++i) {
			// Strip the expires attribute from Set-Cookie headers
			if ("Set-Cookie".equalsIgnoreCase(uc.getHeaderFieldKey(i))) {
				// The pattern is greedy and removes everything from " expires=" to the last
				// semicolon; for example "a=1; expires=X; path=/" becomes "a=1; path=/".
				h.add(uc.getHeaderFieldKey(i), uc.getHeaderField(i).replaceAll(" expires=.*;", ""));
			} else {
				h.add(uc.getHeaderFieldKey(i), uc.getHeaderField(i));
			}
		}

		return h;
	}
}
