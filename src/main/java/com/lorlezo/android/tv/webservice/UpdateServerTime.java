/*
 * Fetches the server time in the background and stores it in the shared static serverTime. It then
 * reports the value to an optional TimeNotify on the UI thread.
 */
package com.lorlezo.android.tv.webservice;

import android.os.AsyncTask;

public class UpdateServerTime extends AsyncTask<Void, Void, Void> {

	/**
	 * Starts as the local clock and keeps its last value if a fetch fails.
	 */
	public static Long serverTime = System.currentTimeMillis();

	private UpdateServerTime() {
	}

	private TimeNotify notify;

	public static UpdateServerTime getInstance() {
		return new UpdateServerTime();
	}

	public void setNotify(TimeNotify notify) {
		this.notify = notify;
	}

	@Override
	protected Void doInBackground(Void... params) {

		try {
			String time = WebServiceUtil.CallWebService("GetServiceTime", null);
			// The reply is read as seconds; for example "12" becomes 12000 milliseconds.
			serverTime = Long.valueOf(time) * 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if (notify != null) {
			notify.timeNotify(serverTime);
		}
	}

	public interface TimeNotify {
		public void timeNotify(long time);
	}

}
