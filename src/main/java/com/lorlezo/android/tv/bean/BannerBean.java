/*
 * Holds one banner's link, title and picture path, read-only; with no setters, values arrive only
 * through Gson's field filling.
 */
package com.lorlezo.android.tv.bean;

/**
 * One home banner, filled by Gson in BannerParser: the field names are the JSON keys.
 */
public class BannerBean {
	private String Link;
	private String Title;
	private String PicPath;

	public String getLink() {
		return Link;
	}

	public String getTitle() {
		return Title;
	}

	public String getPicPath() {
		return PicPath;
	}
}
