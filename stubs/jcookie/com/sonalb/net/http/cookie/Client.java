// Stand-in for the jCookie library (not served by any registry here), written from its callers.
package com.sonalb.net.http.cookie;

import com.sonalb.net.http.Header;

import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;

/** Reads the cookies a server sets and sends the matching ones back. */
public class Client implements Serializable {

	private static final long serialVersionUID = 1L;

	public CookieJar getCookies(URLConnection urlConn) throws MalformedCookieException {
		return getCookies(urlConn, urlConn.getURL());
	}

	protected CookieJar getCookies(URLConnection urlConn, URL url) throws MalformedCookieException {
		Header header = new Header();
		for (int i = 1; urlConn.getHeaderFieldKey(i) != null; i++) {
			header.add(urlConn.getHeaderFieldKey(i), urlConn.getHeaderField(i));
		}
		return getCookies(header, url);
	}

	/** Parses each Set-Cookie line: name=value, then attributes separated by ';'. */
	public CookieJar getCookies(Header header, URL url) throws MalformedCookieException {
		CookieJar jar = new CookieJar();
		if (header == null) {
			return jar;
		}
		for (String line : header.getValues("Set-Cookie")) {
			String[] parts = line.split(";");
			int eq = parts[0].indexOf('=');
			if (eq < 1 || parts[0].substring(0, eq).trim().length() == 0) {
				throw new MalformedCookieException("No cookie name in: " + line);
			}
			String domain = url.getHost();
			String path = url.getPath();
			path = path.lastIndexOf('/') > 0 ? path.substring(0, path.lastIndexOf('/')) : "/";
			for (int i = 1; i < parts.length; i++) {
				int e = parts[i].indexOf('=');
				String attr = (e < 0 ? parts[i] : parts[i].substring(0, e)).trim();
				String val = e < 0 ? "" : parts[i].substring(e + 1).trim();
				if (attr.equalsIgnoreCase("domain") && val.length() > 0) {
					domain = val.startsWith(".") ? val.substring(1) : val;
				} else if (attr.equalsIgnoreCase("path") && val.startsWith("/")) {
					path = val;
				}
			}
			jar.add(new Cookie(parts[0].substring(0, eq).trim(), parts[0].substring(eq + 1).trim(), domain, path));
		}
		return jar;
	}

	/** Sends the jar's cookies that match the connection's host and path as one Cookie header. */
	public void setCookies(URLConnection urlConn, CookieJar cookies) {
		URL url = urlConn.getURL();
		String host = url.getHost().toLowerCase();
		String path = url.getPath().length() == 0 ? "/" : url.getPath();
		StringBuilder sb = new StringBuilder();
		for (Cookie c : cookies) {
			String domain = c.domain.toLowerCase();
			boolean hostMatch = host.equals(domain) || host.endsWith("." + domain);
			if (hostMatch && path.startsWith(c.path)) {
				sb.append(sb.length() == 0 ? "" : "; ").append(c.getName()).append('=').append(c.getValue());
			}
		}
		if (sb.length() > 0) {
			urlConn.setRequestProperty("Cookie", sb.toString());
		}
	}
}
