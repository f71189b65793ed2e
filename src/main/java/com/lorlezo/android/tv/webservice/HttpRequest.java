/*
 * Posts form-encoded parameters to a URL on a background thread and parses the reply. The
 * HttpRequestHelper given to the constructor supplies the URL, headers, parameters and Parser.
 * doInBackground builds an HttpPost from them, sends it with a new DefaultHttpClient, and passes
 * the body to the parser only on HTTP 200. onPostExecute is empty, so callers read the result from
 * the task itself, for example through get().
 */
package com.lorlezo.android.tv.webservice;

import android.os.AsyncTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpRequest extends AsyncTask<Void, Void, Object> {

	private HttpRequestHelper helper;

	public HttpRequest(HttpRequestHelper helper) {
		this.helper = helper;
	}

	/**
	 * 执行请求，返回数据
	 */
	@Override
	protected Object doInBackground(Void... params) {
		try {
			HttpPost httpPost = new HttpPost(helper.getServerURL());
			setHead(httpPost, helper.getHeads());

			// 设置请求的参数
			ArrayList<NameValuePair> parames = getRequestParams(helper
					.getParams());
			httpPost.setEntity(new UrlEncodedFormEntity(parames, HTTP.UTF_8));

			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpPost);
			// The body is read before the status check, so it is logged whatever the status is.
			String str = EntityUtils.toString(httpResponse.getEntity());
			System.out.println("tvapp3.0_Result:" + str);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				// Parser.parser returns empty replies and replies starting with "ex" unchanged
				// instead of parsing them.
				return helper.getParser().parser(str);
			} else {
				System.out.println("请求失败");
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Null covers both a non-200 status and an I/O failure.
		return null;
	}

	@Override
	protected void onPostExecute(Object result) {

	}

	/**
	 * 装载请求参数
	 * 
	 * @param params
	 * @return
	 */
	private ArrayList<NameValuePair> getRequestParams(
			HashMap<String, String> params) {
		// A null map yields an empty list, which still produces an empty form body.
		ArrayList<NameValuePair> parames = new ArrayList<NameValuePair>();
		if (params != null) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				System.out.println("tvapp3.0_Reuqest:__key:" + entry.getKey()
						+ "        value:" +entry.getValue());
				parames.add(new BasicNameValuePair(entry.getKey(), entry
						.getValue()));
			}
		}
		return parames;
	}

	/**
	 * 装载消息头
	 * 
	 * @param httpPost
	 * @param heads
	 */
	private void setHead(HttpPost httpPost, HashMap<String, String> heads) {
		// setHeader replaces any earlier header with the same name; a null map adds no headers.
		if (heads != null) {
			for (Map.Entry<String, String> entry : heads.entrySet()) {
				httpPost.setHeader(entry.getKey(), entry.getValue());
			}
		}
	}

}
