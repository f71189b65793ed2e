// Stand-in for the jCookie library (not served by any registry here), written from its callers.
package com.sonalb.net.http.cookie;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Cookies by name: a newer cookie replaces the one of the same name. */
public class CookieJar implements Iterable<Cookie> {

	private final Map<String, Cookie> cookies = new LinkedHashMap<String, Cookie>();

	public void add(Cookie cookie) {
		cookies.remove(cookie.getName());
		cookies.put(cookie.getName(), cookie);
	}

	public void addAll(CookieJar jar) {
		for (Cookie cookie : jar) {
			add(cookie);
		}
	}

	public boolean isEmpty() {
		return cookies.isEmpty();
	}

	@Override
	public Iterator<Cookie> iterator() {
		return cookies.values().iterator();
	}
}
