/*
 * Write-only holder for one night's date, weekday, week of year and its full and charged prices,
 * all kept as the Strings the parser read; nothing here converts or checks them.
 */
package com.lorlezo.android.tv.bean;

/**
 * One night of an order entry, filled by OrderEntryParser from a HotelBookModel.WeekInfo element.
 * Field names keep the element names.
 */
public class WeekInfo {
	private String Date;
	private String FullPrice;
	private String Price;
	private String Week;
	private String WeekOfYear;

	public void setDate(String date) {
		Date = date;
	}

	public void setFullPrice(String fullPrice) {
		FullPrice = fullPrice;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setWeek(String week) {
		Week = week;
	}

	public void setWeekOfYear(String weekOfYear) {
		WeekOfYear = weekOfYear;
	}
}
