/*
 * Calls SOAP 1.1 methods on a .NET web service and parses their replies. CallWebService wraps a
 * method name and string parameters in a SoapObject and posts it through NewAndroidHttpTransport.
 * It carries PodinnApplication.cookieJar from one call to the next and returns the primitive reply
 * as text. request runs one call described by a Request, and retries once after logging in again
 * if the reply is "ex_无权限". As an AsyncTask it does this in the background and hands the parsed
 * result to the request's activity.
 */
package com.lorlezo.android.tv.webservice;

import android.os.AsyncTask;

import com.lorlezo.android.tv.activity.PodinnApplication;
import com.lorlezo.android.tv.tools.LoginState;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class WebServiceUtil extends AsyncTask<Void, Void, Object> {

	/**
	 * The service.url system property, when set, replaces the default endpoint.
	 */
	private static String url = System.getProperty("service.url", "http://service.example/wapService.asmx");
	private Request request;

	private WebServiceUtil() {

	}

	private static WebServiceUtil mInstance;

	public static WebServiceUtil getInstance() {
		mInstance = new WebServiceUtil();
		return mInstance;
	}

	public void setRequest(Request request) {
		this.request = request;
	}

	public static String CallWebService(String methodName,
			HashMap<String, String> params) throws IOException,
			XmlPullParserException {
		String nameSpace = "http://tempuri.org/";
		SoapObject soap = new SoapObject(nameSpace, methodName);
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				soap.addProperty(entry.getKey(), entry.getValue());
			}
		}

		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// Makes ksoap2 encode the request the way .NET services expect.
		envelope.dotNet = true;
		envelope.setOutputSoapObject(soap);

		NewAndroidHttpTransport aht = new NewAndroidHttpTransport(url);
		// The transport returns a cookie jar after each call; storing it back lets later calls
		// send the cookies this reply set.
		PodinnApplication.cookieJar = aht.call(
				nameSpace + methodName,envelope,PodinnApplication.cookieJar);
		// The cast assumes the method returns a primitive, not a complex object.
		SoapPrimitive response = (SoapPrimitive) (envelope.getResponse());
		return response.toString();
	}

	public static Object request(Request request) throws IOException,
			XmlPullParserException {
		String data = CallWebService(request.getMethodName(),
				request.getParams());
		if (check(data)) {
			// Only one retry is made; if the second reply is still "ex_无权限", it goes to the
			// parser, which returns it unchanged because it starts with "ex".
			data = CallWebService(request.getMethodName(), request.getParams());
		}
		return request.getParser().parser(data);
	}

	private static boolean check(String data) throws IOException,
			XmlPullParserException {
		if (data.equalsIgnoreCase("ex_无权限")) {
			WebServiceLogin.webServiceLogin();
			return true;
		}
		return false;
	}

	@Override
	protected Object doInBackground(Void... params) {
		Object serverData = null;
		try {
			serverData = request(request);
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return serverData;
	}

	@Override
	protected void onPostExecute(Object result) {
		// The activity gets every result except "ex_无权限" while LoginState reports a login; null
		// results are always passed on.
		if(result == null || !"ex_无权限".equalsIgnoreCase(result.toString())|| !LoginState.isLogin(request.getActivity())){
			request.getActivity().checkData(result);
		}
	}
}
