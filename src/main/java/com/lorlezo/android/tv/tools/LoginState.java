/*
 * Keeps the member and quick-registration IDs in static fields shared by the whole process, and
 * reports login from the member ID alone.
 */
package com.lorlezo.android.tv.tools;

import android.app.Activity;
import android.text.TextUtils;

public class LoginState {
	private static String userID = null;// 会员ID
	private static String peopleId = null;// 快速登记用户ID
	
	

	public static String getPeopleId() {
		return peopleId;
	}

	public static void setPeopleId(String peopleId) {
		LoginState.peopleId = peopleId;
	}

	// 返回true为已登录，false为未登录
	public static boolean isLogin(Activity act) {
		boolean isLogin = false;
		// A null or empty userID means logged out. The act argument is not read.
		if (!TextUtils.isEmpty(userID)) {
			// 已登录
			isLogin = true;
		}
		return isLogin;
	}

	public static void setUserid(Activity act, String userid) {
		userID = userid;
	}
}
