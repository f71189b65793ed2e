/*
 * Holds the details of one order as Serializable string properties: hotel, room type and quantity,
 * stay dates, booker, contact number, price, deposit, status and payment mode. Each field has a
 * plain getter and setter with no validation, so everything stays text as given and is null until
 * set.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

public class OrderManagerDetaileBean implements Serializable{

	private String hotel_id;
	private String HotelAddress;
	/**
	 * The status code and the status text in order_status are two independent fields; setting one
	 * leaves the other unchanged, so whoever fills the bean must keep them in step.
	 */
	private String order_status_code;
	/**
	 * Likewise independent of payment_mode_id; nothing here maps one to the other.
	 */
	private String payment_mode_id_code;
	private String order_status;
	private String room_order_id;
	/**
	 * total_price and deposit are Strings, so a value like "300.00" must be parsed before any sum
	 * or comparison.
	 */
	private String total_price;
	private String deposit;
	private String room_type_name;
	private String room_quantity;
	private String check_in_date ;//入住日期
	private String check_out_date ;//离店日期
	private String booker_name ;//预定人
	private String mobile;//手机号
	private String HotelName;
	private String payment_mode_id;
	
	
	public String getHotel_id() {
		return hotel_id;
	}
	public void setHotel_id(String hotel_id) {
		this.hotel_id = hotel_id;
	}


	public String getOrder_status_code() {
		return order_status_code;
	}
	public void setOrder_status_code(String order_status_code) {
		this.order_status_code = order_status_code;
	}
	public String getPayment_mode_id_code() {
		return payment_mode_id_code;
	}
	public void setPayment_mode_id_code(String payment_mode_id_code) {
		this.payment_mode_id_code = payment_mode_id_code;
	}
	public String getOrder_status() {
		return order_status;
	}
	public void setOrder_status(String order_status) {
		this.order_status = order_status;
	}
	public String getRoom_order_id() {
		return room_order_id;
	}
	public void setRoom_order_id(String room_order_id) {
		this.room_order_id = room_order_id;
	}
	public String getTotal_price() {
		return total_price;
	}
	public void setTotal_price(String total_price) {
		this.total_price = total_price;
	}
	public String getDeposit() {
		return deposit;
	}
	public void setDeposit(String deposit) {
		this.deposit = deposit;
	}
	public String getPayment_mode_id() {
		return payment_mode_id;
	}
	public void setPayment_mode_id(String payment_mode_id) {
		this.payment_mode_id = payment_mode_id;
	}
	public String getRoom_type_name() {
		return room_type_name;
	}
	public void setRoom_type_name(String room_type_name) {
		this.room_type_name = room_type_name;
	}
	public String getRoom_quantity() {
		return room_quantity;
	}
	public void setRoom_quantity(String room_quantity) {
		this.room_quantity = room_quantity;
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
	public String getBooker_name() {
		return booker_name;
	}
	public void setBooker_name(String booker_name) {
		this.booker_name = booker_name;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public String getHotelAddress() {
		return HotelAddress;
	}
	/**
	 * The parameter name is lower-camel, so the bare assignment reaches the field without this;
	 * setHotelName works the same way.
	 */
	public void setHotelAddress(String hotelAddress) {
		HotelAddress = hotelAddress;
	}
	public String getHotelName() {
		return HotelName;
	}
	public void setHotelName(String hotelName) {
		HotelName = hotelName;
	}
	
	
	
}
