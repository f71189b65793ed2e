package com.lorlezo.android.tv.tools;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.lorlezo.android.tv.activity.PodinnActivity;

public class Tools {
	/**
	 * 获取手机设备编码
	 */
	public static String getUdidData(PodinnActivity act) {
		// getDeviceId throws where the system keeps the id from the app; there is no id then.
		TelephonyManager tm = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		try {
			return tm.getDeviceId();
		} catch (SecurityException e) {
			return null;
		}
	}

	/**
	 * 获取MAC地址码
	 */
	public static String getMacidData(PodinnActivity act) {
		// Reading connection info needs the ACCESS_WIFI_STATE permission.
		WifiManager wifi = (WifiManager) act
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo wifiInfo = wifi.getConnectionInfo();
		return wifiInfo.getMacAddress();
	}
}
