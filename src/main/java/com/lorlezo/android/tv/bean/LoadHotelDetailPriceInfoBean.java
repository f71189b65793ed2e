package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * Serializable holder of one room-type price entry, with every price kept as a string. The entry
 * has several price variants, a description and a bookable flag, each behind a plain getter and
 * setter. Callers must parse the prices before any arithmetic or comparison, and must treat null
 * as unset. A list of these forms the Prices half of LoadHotelDetailPriceInfo3Bean.
 */
public class LoadHotelDetailPriceInfoBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps earlier serialized copies readable after compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 1L;
	private String RoomTypeId;
	private String RoomTypeName;
	private String PriceList;// 市场价
	private String PriceUser;
	private String PriceVIP5;
	/**
	 * MyPriceCode below is kept as a separate field, but nothing here ties it to this price.
	 */
	private String PriceMy;
	private String MyPriceCode;
	private String Desc;
	private String GidtInfo;
	/**
	 * Stored as a string; which text means bookable is not defined in this class.
	 */
	private String CanBook;// 是否可销

	public String getRoomTypeId() {
		return RoomTypeId;
	}

	public void setRoomTypeId(String roomTypeId) {
		RoomTypeId = roomTypeId;
	}

	public String getRoomTypeName() {
		return RoomTypeName;
	}

	public void setRoomTypeName(String roomTypeName) {
		RoomTypeName = roomTypeName;
	}

	public String getPriceList() {
		return PriceList;
	}

	public void setPriceList(String priceList) {
		PriceList = priceList;
	}

	public String getPriceUser() {
		return PriceUser;
	}

	public void setPriceUser(String priceUser) {
		PriceUser = priceUser;
	}

	public String getPriceVIP5() {
		return PriceVIP5;
	}

	public void setPriceVIP5(String priceVIP5) {
		PriceVIP5 = priceVIP5;
	}

	public String getPriceMy() {
		return PriceMy;
	}

	public void setPriceMy(String priceMy) {
		PriceMy = priceMy;
	}

	public String getMyPriceCode() {
		return MyPriceCode;
	}

	public void setMyPriceCode(String myPriceCode) {
		MyPriceCode = myPriceCode;
	}

	public String getDesc() {
		return Desc;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public String getGidtInfo() {
		return GidtInfo;
	}

	public void setGidtInfo(String gidtInfo) {
		GidtInfo = gidtInfo;
	}

	public String getCanBook() {
		return CanBook;
	}

	public void setCanBook(String canBook) {
		CanBook = canBook;
	}
}
