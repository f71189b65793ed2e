/*
 * Serializable holder of one hotel's detail fields as plain strings, with a getter and a setter
 * per field and no logic. Prices, points, coordinates and the review count are all stored
 * unparsed. A caller that needs numbers or a map position must convert them and must allow for
 * null in any field left unset.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape; adding, removing or
 * retyping a field makes earlier serialized copies fail to deserialize.
 */
public class HotelDetailBean implements Serializable {

	private String PH_NO;// 酒店编码
	private String PH_PP_ID;// 品牌ID
	/**
	 * Has no comment of its own; it is stored and returned unchanged like the rest.
	 */
	private String PH_PC_ID;
	private String PH_NAME;// 酒店名称
	private String PH_DESC;// 位置描述
	private String PH_ADDRESS;// 酒店地址

	/**
	 * Coordinates kept as one unparsed string; its format is not checked here.
	 */
	private String PH_MAP_INFO;// 坐标

	/**
	 * This one field uses a PD_ prefix instead of PH_, and its getter and setter keep that prefix,
	 * as HotelListBean does.
	 */
	private String PD_BAIDU_MAP;// 百度地址
	private String PH_GOOD_PL_COUNT;// 点评

	private String PH_TEL;// 酒店电话

	/**
	 * Stored as text, so comparing it with PH_FEN_COUNT needs numeric parsing first.
	 */
	private String PH_FEN;// 会员最高可用积分

	private String PH_TIP;// 补充信息 如停车?

	private String PH_SERVICE_SETTING;// 酒店设施服务
	private String PH_ROOT_SETTING;// 酒店房间设施

	/**
	 * Kept as a string, so sorting by it as text would order "100" before "99".
	 */
	private String PH_ORDER_PRICE;// 起价

	private String PH_FEN_COUNT;// 可用积分

	public String getPH_NO() {
		return PH_NO;
	}

	public void setPH_NO(String pH_NO) {
		PH_NO = pH_NO;
	}

	public String getPH_PP_ID() {
		return PH_PP_ID;
	}

	public void setPH_PP_ID(String pH_PP_ID) {
		PH_PP_ID = pH_PP_ID;
	}

	public String getPH_PC_ID() {
		return PH_PC_ID;
	}

	public void setPH_PC_ID(String pH_PC_ID) {
		PH_PC_ID = pH_PC_ID;
	}

	public String getPH_NAME() {
		return PH_NAME;
	}

	public void setPH_NAME(String pH_NAME) {
		PH_NAME = pH_NAME;
	}

	public String getPH_DESC() {
		return PH_DESC;
	}

	public void setPH_DESC(String pH_DESC) {
		PH_DESC = pH_DESC;
	}

	public String getPH_ADDRESS() {
		return PH_ADDRESS;
	}

	public void setPH_ADDRESS(String pH_ADDRESS) {
		PH_ADDRESS = pH_ADDRESS;
	}

	public String getPH_MAP_INFO() {
		return PH_MAP_INFO;
	}

	public void setPH_MAP_INFO(String pH_MAP_INFO) {
		PH_MAP_INFO = pH_MAP_INFO;
	}

	public String getPD_BAIDU_MAP() {
		return PD_BAIDU_MAP;
	}

	public void setPD_BAIDU_MAP(String pD_BAIDU_MAP) {
		PD_BAIDU_MAP = pD_BAIDU_MAP;
	}

	public String getPH_GOOD_PL_COUNT() {
		return PH_GOOD_PL_COUNT;
	}

	public void setPH_GOOD_PL_COUNT(String pH_GOOD_PL_COUNT) {
		PH_GOOD_PL_COUNT = pH_GOOD_PL_COUNT;
	}

	public String getPH_TEL() {
		return PH_TEL;
	}

	public void setPH_TEL(String pH_TEL) {
		PH_TEL = pH_TEL;
	}

	public String getPH_FEN() {
		return PH_FEN;
	}

	public void setPH_FEN(String pH_FEN) {
		PH_FEN = pH_FEN;
	}

	public String getPH_TIP() {
		return PH_TIP;
	}

	public void setPH_TIP(String pH_TIP) {
		PH_TIP = pH_TIP;
	}

	public String getPH_SERVICE_SETTING() {
		return PH_SERVICE_SETTING;
	}

	public void setPH_SERVICE_SETTING(String pH_SERVICE_SETTING) {
		PH_SERVICE_SETTING = pH_SERVICE_SETTING;
	}

	public String getPH_ROOT_SETTING() {
		return PH_ROOT_SETTING;
	}

	public void setPH_ROOT_SETTING(String pH_ROOT_SETTING) {
		PH_ROOT_SETTING = pH_ROOT_SETTING;
	}

	public String getPH_ORDER_PRICE() {
		return PH_ORDER_PRICE;
	}

	public void setPH_ORDER_PRICE(String pH_ORDER_PRICE) {
		PH_ORDER_PRICE = pH_ORDER_PRICE;
	}

	public String getPH_FEN_COUNT() {
		return PH_FEN_COUNT;
	}

	public void setPH_FEN_COUNT(String pH_FEN_COUNT) {
		PH_FEN_COUNT = pH_FEN_COUNT;
	}
}
