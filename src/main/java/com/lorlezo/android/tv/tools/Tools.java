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
		// getDeviceId needs the READ_PHONE_STATE permission.
		TelephonyManager tm = (TelephonyManager) act
				.getSystemService(Context.TELEPHONY_SERVICE);
		return tm.getDeviceId();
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
