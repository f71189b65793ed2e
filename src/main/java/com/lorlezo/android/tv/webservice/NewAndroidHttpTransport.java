/*
 * Sends one SOAP envelope per call over a new HttpURLConnection and parses the reply back into the
 * same envelope. Cookies move in a loop: the caller passes the jar from its previous call, which
 * is copied and sent. The returned jar holds those cookies plus any the reply set, so the caller
 * must keep the returned jar for the next call.
 */
package com.lorlezo.android.tv.webservice;

import com.sonalb.net.http.cookie.CookieJar;
import com.sonalb.net.http.cookie.MalformedCookieException;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Posts a SOAP 1.1 request with the session cookies and reads the reply into
 * the envelope; returns the cookies updated with those the reply sets.
 */
public class NewAndroidHttpTransport {

	/**
	 * In milliseconds, applied separately to connecting and to reading.
	 */
	private static final int TIMEOUT = 15000;

	private final String url;

	public NewAndroidHttpTransport(String url) {
		this.url = url;
	}

	public CookieJar call(String soapAction, SoapSerializationEnvelope envelope,
			CookieJar cookieJar) throws IOException, XmlPullParserException {
		NewClient client = new NewClient();
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			conn.setDoOutput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
			conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"");
			// Works on a copy, so the caller's jar is never changed, even when the call fails.
			CookieJar jar = new CookieJar();
			if (cookieJar != null) {
				jar.addAll(cookieJar);
				client.setCookies(conn, jar);
			}
			OutputStream out = conn.getOutputStream();
			try {
				envelope.write(out);
			} finally {
				out.close();
			}
			int code = conn.getResponseCode();
			// a SOAP fault comes with status 500
			if (code != HttpURLConnection.HTTP_OK && code != HttpURLConnection.HTTP_INTERNAL_ERROR) {
				throw new IOException("HTTP " + code + " " + conn.getResponseMessage());
			}
			// A 500 body is read from the error stream, because HttpURLConnection puts non-success
			// replies there and getInputStream would throw.
			InputStream in = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
			if (in == null) {
				throw new IOException("HTTP " + code + " without a body");
			}
			try {
				envelope.parse(in);
			} finally {
				in.close();
			}
			jar.addAll(client.getCookies(conn));
			return jar;
		} catch (MalformedCookieException e) {
			throw new IOException(e.getMessage());
		} finally {
			conn.disconnect();
		}
	}
}
