/*
 * Serializable holder of one room type's fields as strings, each with a plain getter and setter.
 * LoadHotelDetailPriceInfo3Bean keeps a list of these as its Details. That bean can only be
 * serialized while this class stays Serializable and every field holds a serializable value.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any change to the fields changes the derived one and breaks
 * reading of earlier serialized copies.
 */
public class HotelDetailRoomBean implements Serializable {
	private String Key;// 房间ID

	private String HRT_NAME;// 名称
	private String HRT_BED_TYPE_NAME;// 床型名称

	private String HRT_BED_WIDTH_NAME;// 床型宽度名称

	private String HRT_ROOM_NETWORK_NAME;// 网络类型

	/**
	 * Holds display text with its unit, such as the "19㎡" noted in the comment above, so numeric
	 * use needs the unit stripped first.
	 */
	private String HRT_ROOM_Area;// 面积 19㎡

	/**
	 * A range written as text, such as "7-30层", not a single number, so it cannot be parsed as one
	 * integer.
	 */
	private String HRT_ROOM_FLOOR;// 楼层 7-30层

	private String HRT_ROOM_Desc;// 房间描述

	private String HRT_FILE_PATH;// 房间图片

	private String HRT_PH_NO;// 酒店ID

	/**
	 * This yes/no value and the two flags below are stored as strings; nothing here fixes which
	 * text means true.
	 */
	private String HRT_IS_FEN_PAY;// 是否积分支付

	private String HRT_FUN;// 房间内部设施

	private String HRT_IS_NOT_VOUCHER;// 是否是免房券

	private String HRT_NOT_DEISPLAY_LIST;// 是否显示列表中

	/**
	 * Accessors are ordered differently from the fields; Key's pair comes last.
	 */
	public String getHRT_PH_NO() {
		return HRT_PH_NO;
	}

	public void setHRT_PH_NO(String hRT_PH_NO) {
		HRT_PH_NO = hRT_PH_NO;
	}

	public String getHRT_NAME() {
		return HRT_NAME;
	}

	public void setHRT_NAME(String hRT_NAME) {
		HRT_NAME = hRT_NAME;
	}

	public String getHRT_BED_TYPE_NAME() {
		return HRT_BED_TYPE_NAME;
	}

	public void setHRT_BED_TYPE_NAME(String hRT_BED_TYPE_NAME) {
		HRT_BED_TYPE_NAME = hRT_BED_TYPE_NAME;
	}

	public String getHRT_BED_WIDTH_NAME() {
		return HRT_BED_WIDTH_NAME;
	}

	public void setHRT_BED_WIDTH_NAME(String hRT_BED_WIDTH_NAME) {
		HRT_BED_WIDTH_NAME = hRT_BED_WIDTH_NAME;
	}

	public String getHRT_ROOM_NETWORK_NAME() {
		return HRT_ROOM_NETWORK_NAME;
	}

	public void setHRT_ROOM_NETWORK_NAME(String hRT_ROOM_NETWORK_NAME) {
		HRT_ROOM_NETWORK_NAME = hRT_ROOM_NETWORK_NAME;
	}

	public String getHRT_ROOM_Area() {
		return HRT_ROOM_Area;
	}

	public void setHRT_ROOM_Area(String hRT_ROOM_Area) {
		HRT_ROOM_Area = hRT_ROOM_Area;
	}

	public String getHRT_ROOM_FLOOR() {
		return HRT_ROOM_FLOOR;
	}

	public void setHRT_ROOM_FLOOR(String hRT_ROOM_FLOOR) {
		HRT_ROOM_FLOOR = hRT_ROOM_FLOOR;
	}

	public String getHRT_ROOM_Desc() {
		return HRT_ROOM_Desc;
	}

	public void setHRT_ROOM_Desc(String hRT_ROOM_Desc) {
		HRT_ROOM_Desc = hRT_ROOM_Desc;
	}

	public String getHRT_FILE_PATH() {
		return HRT_FILE_PATH;
	}

	public void setHRT_FILE_PATH(String hRT_FILE_PATH) {
		HRT_FILE_PATH = hRT_FILE_PATH;
	}

	public String getHRT_IS_FEN_PAY() {
		return HRT_IS_FEN_PAY;
	}

	public void setHRT_IS_FEN_PAY(String hRT_IS_FEN_PAY) {
		HRT_IS_FEN_PAY = hRT_IS_FEN_PAY;
	}

	public String getHRT_FUN() {
		return HRT_FUN;
	}

	public void setHRT_FUN(String hRT_FUN) {
		HRT_FUN = hRT_FUN;
	}

	public String getHRT_IS_NOT_VOUCHER() {
		return HRT_IS_NOT_VOUCHER;
	}

	public void setHRT_IS_NOT_VOUCHER(String hRT_IS_NOT_VOUCHER) {
		HRT_IS_NOT_VOUCHER = hRT_IS_NOT_VOUCHER;
	}

	public String getHRT_NOT_DEISPLAY_LIST() {
		return HRT_NOT_DEISPLAY_LIST;
	}

	public void setHRT_NOT_DEISPLAY_LIST(String hRT_NOT_DEISPLAY_LIST) {
		HRT_NOT_DEISPLAY_LIST = hRT_NOT_DEISPLAY_LIST;
	}

	public String getKey() {
		return Key;
	}

	public void setKey(String key) {
		Key = key;
	}
}
