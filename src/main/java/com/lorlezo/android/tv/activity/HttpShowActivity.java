/*
 * Displays a web page in an embedded WebView with back, forward and reload buttons, and a header
 * that shows the title passed in the intent. The intent's "link" and "type" extras choose one of
 * three ways to reach initLoadUrl: load directly, first copy a stored session cookie into the
 * WebView's cookie store, or first request a member ID whose result onDataResult appends to the
 * link. After each finished page load and each back or forward tap, changeState updates the arrow
 * buttons from the WebView's history.
 */
package com.lorlezo.android.tv.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.parsers.GetLoginMemIDParser;
import com.lorlezo.android.tv.request.GetLoginMemIDRequest;
import com.lorlezo.android.tv.tools.Tools;
import com.lorlezo.android.tv.webservice.WebServiceUtil;
import com.sonalb.net.http.cookie.Cookie;

import java.util.Iterator;

public class HttpShowActivity extends PodinnActivity implements
		View.OnClickListener {
	private WebView webView;
	private ImageView httpBack;
	private ImageView httpForward;
	/**
	 * Target address from the intent; the cookie task and onDataResult both read it, so
	 * initOperation must set it before either runs.
	 */
	private String link;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.http_show);
		webView = (WebView) findViewById(R.id.httpWeb);
		httpBack = (ImageView) findViewById(R.id.httpBack);
		httpForward = (ImageView) findViewById(R.id.httpForward);
		httpBack.setOnClickListener(this);
		httpForward.setOnClickListener(this);
		findViewById(R.id.httpReload).setOnClickListener(this);
		initHeadViews();
		initOperation();
	}

	private void initOperation() {
		Bundle extras = getIntent().getExtras();
		String type = extras.getString("type");
		link = extras.getString("link");
		// This check comes first, so a link ending in "69" takes the cookie path even when type is
		// "z". A "link" extra is required; without one this call throws.
		if (link.endsWith("69")) {
			WebViewTask webViewTask = new WebViewTask();
			webViewTask.execute();
		} else if ("z".equalsIgnoreCase(type)) {
			requestLoginMemID();
		} else {
			initLoadUrl(link);
		}
	}

	/**
	 * Configures the WebView on every call (JavaScript, zoom controls, download and client
	 * handlers) and then starts loading. The loading dialog is closed in onPageFinished, which is
	 * where the dialog opened by requestLoginMemID goes away.
	 */
	private void initLoadUrl(String link) {
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.setDownloadListener(new MyWebViewDownLoadListener());
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new WebViewClient() {

			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				dismissLoadingDialog();
				changeState();
			}
		});
		webView.loadUrl(link);
	}

	@Override
	public void onDataResult(Object object) {
		if (object instanceof GetLoginMemIDParser) {
			GetLoginMemIDParser parser = (GetLoginMemIDParser) object;
			initLoadUrl(getParameter(link, parser.getMemberID()));
		} else {
			initLoadUrl(link);
		}
	}

	/**
	 * Appends the member ID as "s" and a device key as "key"; the key is the UDID, or the
	 * MAC-based value when the UDID is empty. Example: link "p" with member "42" and key "K" gives
	 * "p?s=42&key=K", and link "p?x=1" gives "p?x=1&s=42&key=K".
	 */
	private String getParameter(String link, String memberId) {
		StringBuilder sb = new StringBuilder();
		sb.append(link);
		String keyValue = Tools.getUdidData(this);
		if (TextUtils.isEmpty(keyValue)) {
			keyValue = Tools.getMacidData(this);
		}
		if (link.indexOf("?") == -1) {
			sb.append("?s=");
		} else {
			sb.append("&s=");
		}
		sb.append(memberId).append("&key=").append(keyValue);
		System.out.println("link:" + sb.toString());
		return sb.toString();
	}

	private void requestLoginMemID() {
		// The dialog stays up until a page finishes loading; the request is built with this
		// activity, and its result is handled in onDataResult.
		this.showLoadingDialog();
		WebServiceUtil weUtil = WebServiceUtil.getInstance();
		GetLoginMemIDRequest request = new GetLoginMemIDRequest(this);
		weUtil.setRequest(request);
		weUtil.execute((Void) null);
	}

	private void initHeadViews() {
		View backView = findViewById(R.id.back);
		backView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				HttpShowActivity.this.finish();
			}
		});

		TextView titleView = (TextView) findViewById(R.id.title);
		Bundle extras = getIntent().getExtras();
		titleView.setText(extras.getString("title"));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// The back key steps back through the WebView's history first; the default handling, which
		// normally closes the activity, runs only when there is no earlier page.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			handled = true;
		}
		return handled || super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.httpBack:
			if (webView.canGoBack()) {
				webView.goBack();
				// changeState runs right after the navigation call, and again from onPageFinished
				// once the page has loaded.
				changeState();
			}
			break;
		case R.id.httpForward:
			if (webView.canGoForward()) {
				webView.goForward();
				changeState();
			}
			break;
		case R.id.httpReload:
			webView.reload();
			break;
		default:
			break;
		}
	}

	/**
	 * Sets each arrow's enabled state and image from whether the WebView can move in that
	 * direction, using the "_unable" images when it cannot.
	 */
	private void changeState() {
		if (webView.canGoBack()) {
			httpBack.setEnabled(true);
			httpBack.setImageResource(R.drawable.http_back);
		} else {
			httpBack.setEnabled(false);
			httpBack.setImageResource(R.drawable.http_back_unable);
		}

		if (webView.canGoForward()) {
			httpForward.setEnabled(true);
			httpForward.setImageResource(R.drawable.http_next);
		} else {
			httpForward.setEnabled(false);
			httpForward.setImageResource(R.drawable.http_next_unable);
		}
	}

	/**
	 * Copies the ".ASPXAUTH" cookie from the app's shared cookie jar into the WebView before
	 * loading. onPreExecute takes the first cookie with that name as "name=value" (an empty string
	 * if there is none) and clears the session cookies. doInBackground waits one second off the UI
	 * thread. onPostExecute stores the cookie, syncs and loads the link.
	 */
	private class WebViewTask extends AsyncTask<Void, Void, Boolean> {
		CookieManager cookieManager;
		String sessionCookie;

		@Override
		protected void onPreExecute() {
			// createInstance must run before CookieSyncManager.getInstance() is used in
			// onPostExecute.
			CookieSyncManager.createInstance(HttpShowActivity.this);
			cookieManager = CookieManager.getInstance();
			sessionCookie = "";
			Iterator<Cookie> iterator = PodinnApplication.cookieJar.iterator();
			while (iterator.hasNext()) {
				Cookie cookie = iterator.next();
				if (cookie.getName().equals(".ASPXAUTH")) {
					sessionCookie = cookie.getName() + "=" + cookie.getValue();
					break;
				}
			}

			if (sessionCookie != null) {
				cookieManager.removeSessionCookie();
			}
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(Void... params) {
			SystemClock.sleep(1000);
			return false;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			if (sessionCookie != null) {
				cookieManager.setCookie("touch.example", sessionCookie);
				CookieSyncManager.getInstance().sync();
			}
			initLoadUrl(link);
		}
	}

	/**
	 * Downloads are not handled inside the WebView: the details are logged and the URL is handed
	 * to whichever app answers an ACTION_VIEW intent.
	 */
	private class MyWebViewDownLoadListener implements DownloadListener {

		@Override
		public void onDownloadStart(String url, String userAgent,
				String contentDisposition, String mimetype, long contentLength) {
			Log.i("HttpShowActivity", "url=" + url);
			Log.i("HttpShowActivity", "userAgent=" + userAgent);
			Log.i("HttpShowActivity", "contentDisposition=" + contentDisposition);
			Log.i("HttpShowActivity", "mimetype=" + mimetype);
			Log.i("HttpShowActivity", "contentLength=" + contentLength);
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}
}
