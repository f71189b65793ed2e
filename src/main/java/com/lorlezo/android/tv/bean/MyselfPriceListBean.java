/*
 * Serializable holder of one price-list entry as seven strings, with plain getters and setters and
 * no validation. The end date, the in-use flag and the price are all kept unparsed. Callers must
 * convert them before comparing dates or amounts, and must handle null for any field left unset.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so field changes alter the derived one and break earlier
 * serialized copies.
 */
public class MyselfPriceListBean implements Serializable{
	private String HSPU_ID;
	private String HSPU_USER_ID;
	private String HSPU_IS_USE;
	/**
	 * Kept as raw text; no date format is imposed here.
	 */
	private String HSPU_END_DATE;
	private String HSP_NAME;
	private String HSP_PRICE;
	private String HSPU_LINK;;
	public String getHSPU_ID() {
		return HSPU_ID;
	}
	public void setHSPU_ID(String hSPU_ID) {
		HSPU_ID = hSPU_ID;
	}
	public String getHSPU_USER_ID() {
		return HSPU_USER_ID;
	}
	public void setHSPU_USER_ID(String hSPU_USER_ID) {
		HSPU_USER_ID = hSPU_USER_ID;
	}
	public String getHSPU_IS_USE() {
		return HSPU_IS_USE;
	}
	public void setHSPU_IS_USE(String hSPU_IS_USE) {
		HSPU_IS_USE = hSPU_IS_USE;
	}
	public String getHSPU_END_DATE() {
		return HSPU_END_DATE;
	}
	public void setHSPU_END_DATE(String hSPU_END_DATE) {
		HSPU_END_DATE = hSPU_END_DATE;
	}
	public String getHSP_NAME() {
		return HSP_NAME;
	}
	public void setHSP_NAME(String hSP_NAME) {
		HSP_NAME = hSP_NAME;
	}
	public String getHSP_PRICE() {
		return HSP_PRICE;
	}
	public void setHSP_PRICE(String hSP_PRICE) {
		HSP_PRICE = hSP_PRICE;
	}
	public String getHSPU_LINK() {
		return HSPU_LINK;
	}
	public void setHSPU_LINK(String hSPU_LINK) {
		HSPU_LINK = hSPU_LINK;
	}
}
