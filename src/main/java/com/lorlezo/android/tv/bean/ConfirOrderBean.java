/*
 * Mutable holder for one booking as it moves from hotel detail through the order form to the
 * success screen: each screen sets the fields it knows and reads the ones set before it. Every
 * value starts as null or 0, so a reader must not assume an earlier step filled a field.
 * Identifiers, counts and contact details are Strings, kept as entered or as the service returns
 * them, while the two money values are ints.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * The order being placed: begun on the hotel detail screen, filled in on the order screen and
 * shown on the success screen. Serializable because it travels between them as an intent extra.
 */
public class ConfirOrderBean implements Serializable {
	private String hotelID;
	private String hotelName;
	private String hotelAddress;
	private String roomType;
	private String roomTypeName;
	/**
	 * Kept as text, not a number; a caller that needs arithmetic must parse it and handle a
	 * non-numeric value.
	 */
	private String roomCount;
	private String inName;
	private String mobile;
	private String payWay;
	private String orderId;
	private String cardName;
	private String cardTypeID;
	private String cardID;
	private String NC_CODE;
	/**
	 * totalPrice and payment are plain ints with no unit stated here, and 0 also stands for not
	 * yet set.
	 */
	private int totalPrice;
	private int payment;

	public String getHotelID() {
		return hotelID;
	}

	public void setHotelID(String hotelID) {
		this.hotelID = hotelID;
	}

	public String getHotelName() {
		return hotelName;
	}

	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}

	public String getHotelAddress() {
		return hotelAddress;
	}

	public void setHotelAddress(String hotelAddress) {
		this.hotelAddress = hotelAddress;
	}

	public String getRoomType() {
		return roomType;
	}

	public void setRoomType(String roomType) {
		this.roomType = roomType;
	}

	public String getRoomTypeName() {
		return roomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		this.roomTypeName = roomTypeName;
	}

	public String getRoomCount() {
		return roomCount;
	}

	public void setRoomCount(String roomCount) {
		this.roomCount = roomCount;
	}

	public String getInName() {
		return inName;
	}

	public void setInName(String inName) {
		this.inName = inName;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getPayWay() {
		return payWay;
	}

	public void setPayWay(String payWay) {
		this.payWay = payWay;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public void setCardTypeID(String cardTypeID) {
		this.cardTypeID = cardTypeID;
	}

	public void setCardID(String cardID) {
		this.cardID = cardID;
	}

	public void setNC_CODE(String nC_CODE) {
		NC_CODE = nC_CODE;
	}

	public int getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(int totalPrice) {
		this.totalPrice = totalPrice;
	}

	public void setPayment(int payment) {
		this.payment = payment;
	}
}
