/*
 * Stores every value as the String the parser copied from the reply, so dates and total_price are
 * neither checked nor converted here. order_status holds text and order_status_code the code
 * callers compare: in AccountJobsTest an unpaid order reads "0" and reads "4" once cancelled.
 * room_type_name and order_status have setters only.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * One order of the member's order list, filled by MyOrdermanagerParser from a CardOrder element;
 * field names keep the element names. Serializable because the list goes to PodMyOrderFragment as
 * a fragment argument.
 */
public class MyOrderManagerBean implements Serializable {

	private String HotelName;
	private String room_order_id;
	private String room_type_name;
	private String order_status;
	private String order_status_code;
	/**
	 * check_in_date and check_out_date stay in the reply's format, so parse them before comparing.
	 */
	private String check_in_date;
	private String check_out_date;
	private String total_price;

	public String getHotelName() {
		return HotelName;
	}
	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}
	public String getRoom_order_id() {
		return room_order_id;
	}
	public void setRoom_order_id(String room_order_id) {
		this.room_order_id = room_order_id;
	}
	public void setRoom_type_name(String room_type_name) {
		this.room_type_name = room_type_name;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getOrder_status_code() {
		return order_status_code;
	}
	public void setOrder_status_code(String order_status_code) {
		this.order_status_code = order_status_code;
	}
	public String getCheck_in_date() {
		return check_in_date;
	}
	public void setCheck_in_date(String check_in_date) {
		this.check_in_date = check_in_date;
	}
	public String getCheck_out_date() {
		return check_out_date;
	}
	public void setCheck_out_date(String check_out_date) {
		this.check_out_date = check_out_date;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
}
