/*
 * Serializable pair of lists, Prices and Details, returned together. Nothing here links a price
 * entry to a room entry, and either list can be null if it was never set.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class LoadHotelDetailPriceInfo3Bean implements Serializable {
	/**
	 * A fixed serialVersionUID lets compatible field changes keep reading earlier serialized
	 * copies.
	 */
	private static final long serialVersionUID = 1L;
	private ArrayList<LoadHotelDetailPriceInfoBean> Prices;
	private ArrayList<HotelDetailRoomBean> Details;

	public ArrayList<LoadHotelDetailPriceInfoBean> getPrices() {
		return Prices;
	}

	public void setPrices(ArrayList<LoadHotelDetailPriceInfoBean> prices) {
		Prices = prices;
	}

	public ArrayList<HotelDetailRoomBean> getDetails() {
		return Details;
	}

	public void setDetails(ArrayList<HotelDetailRoomBean> details) {
		Details = details;
	}
}
