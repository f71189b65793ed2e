/*
 * Logs in to the SOAP service. It fetches a security key, AES-encrypts the user name and password
 * with that key, and sends both to the WebServiceLogin method. As an AsyncTask it runs
 * webServiceLogin in the background and passes the reply, or null on failure, to Notify on the UI
 * thread. WebServiceUtil also calls webServiceLogin directly to log in again.
 */
package com.lorlezo.android.tv.webservice;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

public class WebServiceLogin extends AsyncTask<Void, Void, String> {

	/**
	 * getInstance replaces this with a new task on every call; an AsyncTask can only be executed
	 * once.
	 */
	private static WebServiceLogin serviceLogin = null;
	private static String securityKey = null;
	private Notify notify;

	private WebServiceLogin() {

	}

	public static WebServiceLogin getInstance() {
		serviceLogin = new WebServiceLogin();
		return serviceLogin;
	}

	public void setNotify(Notify notify) {
		this.notify = notify;
	}

	@Override
	protected String doInBackground(Void... params) {

		String webServiceLogin = null;
		try {
			webServiceLogin = webServiceLogin();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return webServiceLogin;
	}

	@Override
	protected void onPostExecute(String webServiceLogin) {
		if (notify != null) {
			notify.serviceLogin(webServiceLogin);
		}
	}

	private static String GetSecurityKey() throws IOException,
			XmlPullParserException {
		// The key is stored before it is returned, so getSecurityKey reports the key from the
		// latest login.
		securityKey = WebServiceUtil.CallWebService("GetSecurityKey", null);
		return securityKey;

	}

	public static String webServiceLogin() throws IOException,
			XmlPullParserException {
		String getSecurityKey = GetSecurityKey();
		HashMap<String, String> serviceLoginMap = new HashMap<String, String>();
		serviceLoginMap.put("userName",
				AESUtil.encrypt("YOUR_SERVICE_USER", getSecurityKey));
		serviceLoginMap.put("password",
				AESUtil.encrypt("YOUR_SERVICE_PASSWORD", getSecurityKey));
		String serviceLogin = WebServiceUtil.CallWebService("WebServiceLogin",
				serviceLoginMap);
		return serviceLogin;
	}

	public static String getSecurityKey() {
		return securityKey;
	}

	public interface Notify {
		public void serviceLogin(String result);
	}
}
