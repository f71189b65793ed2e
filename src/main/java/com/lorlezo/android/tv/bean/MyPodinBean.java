/*
 * Holds three strings, PM_NAME, PM_EMAIL and PM_MOBILE, with plain accessors; nothing checks their
 * format, and the class is not Serializable.
 */
package com.lorlezo.android.tv.bean;

public class MyPodinBean {
	private String PM_NAME;

	private String PM_EMAIL;

	private String PM_MOBILE;

	public String getPM_NAME() {
		return PM_NAME;
	}

	public void setPM_NAME(String pM_NAME) {
		PM_NAME = pM_NAME;
	}

	public String getPM_EMAIL() {
		return PM_EMAIL;
	}

	public void setPM_EMAIL(String pM_EMAIL) {
		PM_EMAIL = pM_EMAIL;
	}

	public String getPM_MOBILE() {
		return PM_MOBILE;
	}

	public void setPM_MOBILE(String pM_MOBILE) {
		PM_MOBILE = pM_MOBILE;
	}
}
