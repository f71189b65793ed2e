/*
 * Parses a self-price list response into a Count value plus one MyselfPriceListBean per
 * MemberModel.HotelSelfPrice element, filled from its HSPU_* and HSP_* child tags. childParser
 * runs a fresh inner parser and then keeps its list. The count goes to a static field rather than
 * to the instance.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class MyselfPriceListParser extends Parser {
	/**
	 * Static, so the count is shared by every instance and holds the value from the latest
	 * response that had a Count tag; it keeps its old value when a response lacks one.
	 */
	public static String count = "";
	private ArrayList<MyselfPriceListBean> myselfpriceList;

	@Override
	public Object childParser(String xmlData) throws Exception {
		GetMyselfPriceListParser myselfPriceListParser = new GetMyselfPriceListParser();
		myselfPriceListParser.setInput(xmlData);
		myselfPriceListParser.parse();
		myselfpriceList = myselfPriceListParser.getMyselfpriceList();
		return this;
	}

	public ArrayList<MyselfPriceListBean> getMyselfpriceList() {
		return myselfpriceList;
	}

	static class GetMyselfPriceListParser extends XmlParser {
		ArrayList<MyselfPriceListBean> myselfpriceList = new ArrayList<MyselfPriceListBean>();
		MyselfPriceListBean temp = null;

		@Override
		public void onStartTag() throws Exception {
			// One else-if chain, so each tag name sets at most one field. Field tags rely on temp
			// having been set by an enclosing HotelSelfPrice tag.
			if (tagName.equals("Count")) {
				count = getText();
			} else if (tagName.equals("MemberModel.HotelSelfPrice")) {
				temp = new MyselfPriceListBean();
			} else if (tagName.equals("HSPU_ID")) {
				temp.setHSPU_ID(getText());
			} else if (tagName.equals("HSPU_USER_ID")) {
				temp.setHSPU_USER_ID(getText());
			} else if (tagName.equals("HSPU_IS_USE")) {
				temp.setHSPU_IS_USE(getText());
			} else if (tagName.equals("HSPU_END_DATE")) {
				temp.setHSPU_END_DATE(getText());
			} else if (tagName.equals("HSP_NAME")) {
				temp.setHSP_NAME(getText());
			} else if (tagName.equals("HSP_PRICE")) {
				temp.setHSP_PRICE(getText());
			} else if ("HSPU_LINK".equals(tagName)) {
				temp.setHSPU_LINK(getText());
			}
		}

		@Override
		public void onEndTag() throws Exception {
			if (tagName.equals("MemberModel.HotelSelfPrice")) {
				myselfpriceList.add(temp);
				temp = null;
			}
		}

		@Override
		public void onStartDocument() throws Exception {
		}

		@Override
		public void onEndDocument() throws Exception {
		}

		public ArrayList<MyselfPriceListBean> getMyselfpriceList() {
			return myselfpriceList;
		}
	}
}
