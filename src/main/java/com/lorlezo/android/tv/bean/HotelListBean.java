/*
 * Holds one hotel summary for a list. Each string field maps to a JSON key through Gson's
 * @SerializedName, and HotelTags holds a list of tag beans. Gson leaves a field null when its key
 * is absent, so HotelTags can be null rather than an empty list. Unlike HotelDetailBean, it is not
 * Serializable.
 */
package com.lorlezo.android.tv.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class HotelListBean {
	/**
	 * The annotation names equal the field names, which keeps the JSON keys fixed even if a Java
	 * field is renamed.
	 */
	@SerializedName("PH_ADDRESS")
	private String PH_ADDRESS;
	@SerializedName("PD_BAIDU_MAP")
	private String PD_BAIDU_MAP;
	@SerializedName("PH_NO")
	private String PH_NO;
	@SerializedName("PH_NAME")
	private String PH_NAME;
	@SerializedName("PH_FEN_COUNT")
	private String PH_FEN_COUNT;
	@SerializedName("PH_GOOD_PL_COUNT")
	private String PH_GOOD_PL_COUNT;
	@SerializedName("PH_ORDER_PRICE")
	private String PH_ORDER_PRICE;
	/**
	 * Only the list bean carries a picture path; HotelDetailBean has no such field.
	 */
	@SerializedName("PH_PIC_PATH")
	private String PH_PIC_PATH;
	/**
	 * Has no annotation, so Gson reads it from the key "HotelTags" and builds the element type
	 * from the field's generic type.
	 */
	private ArrayList<HotelListTagsBean> HotelTags;

	public String getPH_ORDER_PRICE() {
		return PH_ORDER_PRICE;
	}

	public void setPH_ORDER_PRICE(String pH_ORDER_PRICE) {
		PH_ORDER_PRICE = pH_ORDER_PRICE;
	}

	public String getPH_PIC_PATH() {
		return PH_PIC_PATH;
	}

	public void setPH_PIC_PATH(String pH_PIC_PATH) {
		PH_PIC_PATH = pH_PIC_PATH;
	}

	public String getPH_GOOD_PL_COUNT() {
		return PH_GOOD_PL_COUNT;
	}

	public void setPH_GOOD_PL_COUNT(String pH_GOOD_PL_COUNT) {
		PH_GOOD_PL_COUNT = pH_GOOD_PL_COUNT;
	}

	public String getPH_FEN_COUNT() {
		return PH_FEN_COUNT;
	}

	public void setPH_FEN_COUNT(String pH_FEN_COUNT) {
		PH_FEN_COUNT = pH_FEN_COUNT;
	}

	public String getPH_NAME() {
		return PH_NAME;
	}

	public void setPH_NAME(String pH_NAME) {
		PH_NAME = pH_NAME;
	}

	public String getPH_NO() {
		return PH_NO;
	}

	public void setPH_NO(String pH_NO) {
		PH_NO = pH_NO;
	}

	public String getPH_ADDRESS() {
		return PH_ADDRESS;
	}

	public void setPH_ADDRESS(String pH_ADDRESS) {
		PH_ADDRESS = pH_ADDRESS;
	}

	public String getPD_BAIDU_MAP() {
		return PD_BAIDU_MAP;
	}

	public void setPD_BAIDU_MAP(String pD_BAIDU_MAP) {
		PD_BAIDU_MAP = pD_BAIDU_MAP;
	}

	public ArrayList<HotelListTagsBean> getHotelTags() {
		return HotelTags;
	}

	public void setHotelTags(ArrayList<HotelListTagsBean> hotelTags) {
		HotelTags = hotelTags;
	}

}
