/*
 * Parses an order-entry response that begins with a status prefix before the XML. getContent reads
 * two flag digits from the prefix and cuts the text down to start at the first '<'. The inner
 * parser then fills one OrderEntryBean with booking and contact fields and collects per-night
 * WeekInfo entries. The nightly list is attached to the bean when the BookInfo element closes. The
 * order type given to the constructor is only stored and returned.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.OrderEntryBean;
import com.lorlezo.android.tv.bean.WeekInfo;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单录入视图解析器<br/>
 */
public class OrderEntryParser extends Parser {
	private int orderType = 0;
	private OrderEntryBean entryBean;
	private boolean matcherFind;
	/**
	 * 代金券
	 */
	private boolean hasCoupon;
	/**
	 * 特权卡
	 */
	private boolean hasPrivilege;

	public OrderEntryParser(int orderType) {
		this.orderType = orderType;
	}

	public int getOrderType() {
		return this.orderType;
	}

	@Override
	public Object childParser(String xmlData) throws Exception {
		GetOrderParser orderParser = new GetOrderParser();
		// getContent must run before setInput: it sets the flags and strips the non-XML prefix
		// before the XML parser sees the text.
		orderParser.setInput(getContent(xmlData));
		orderParser.parse();
		entryBean = orderParser.getOrderEntryBean();
		return this;
	}

	private String getContent(String xmlData) {
		// Matches OK in any letter case, then exactly two digits, then '<'. For "ok10<Root>" group
		// 1 is "10", so hasCoupon becomes true and hasPrivilege false.
		Pattern p = Pattern.compile("[oO][kK]([0-9][0-9])<");
		Matcher m = p.matcher(xmlData);
		matcherFind = m.find();
		// Without a match both flags keep their earlier values, which are false on a new instance.
		if (matcherFind) {
			String value = m.group(1);
			hasCoupon = "1".equals(value.substring(0, 1));
			hasPrivilege = "1".equals(value.substring(1, 2));
		}
		// Drops everything before the first '<', so "ok10<Root>" becomes "<Root>"; text with no
		// '<' is returned whole.
		int index = xmlData.indexOf("<");
		if (index != -1) {
			xmlData = xmlData.substring(index, xmlData.length());
		}
		return xmlData;
	}

	public OrderEntryBean getEntryBean() {
		return this.entryBean;
	}

	static class GetOrderParser extends XmlParser {
		OrderEntryBean orderEntryBean = new OrderEntryBean();
		WeekInfo weekInfo = null;
		/**
		 * Collects every closed WeekInfo in document order.
		 */
		ArrayList<WeekInfo> weeks = new ArrayList<WeekInfo>();

		@Override
		public void onStartTag() throws Exception {
			if (tagName.equals("CardTypeName")) {
				orderEntryBean.setCardTypeName(getText());
			}
			if (tagName.equals("CardNo")) {
				orderEntryBean.setCardNo(getText());
			}
			if (tagName.equals("CardTypeID")) {
				orderEntryBean.setCardTypeID(getText());
			}
			if (tagName.equals("VoucherMoney")) {
				orderEntryBean.setVoucherMoney(getText());
			}
			if (tagName.equals("FirstNightFee")) {
				orderEntryBean.setFirstNightFee(getText());
			}
			if (tagName.equals("FullFee")) {
				orderEntryBean.setFullFee(getText());
			}
			if (tagName.equals("HotelName")) {
				orderEntryBean.setHotelName(getText());
			}
			if (tagName.equals("InDate")) {
				orderEntryBean.setInDate(getText());
			}
			if (tagName.equals("InDate2")) {
				orderEntryBean.setInDate2(getText());
			}
			if (tagName.equals("InName")) {
				orderEntryBean.setInName(getText());
			}
			if (tagName.equals("LinkEmail")) {
				orderEntryBean.setLinkEmail(getText());
			}
			if (tagName.equals("LinkMobile")) {
				orderEntryBean.setLinkMobile(getText());
			}
			if (tagName.equals("PayMode")) {
				orderEntryBean.setPayMode(getText());
			}
			if (tagName.equals("RoomCount")) {
				orderEntryBean.setRoomCount(getText());
			}
			if (tagName.equals("RoomType")) {
				orderEntryBean.setRoomType(getText());
			}
			if (tagName.equals("CardTypeIsMoney")) {
				orderEntryBean.setCardTypeIsMoney(getText());
			}
			if (tagName.equals("RoomTypeName")) {
				orderEntryBean.setRoomTypeName(getText());
			}
			if (tagName.equals("TotalFee")) {
				orderEntryBean.setTotalFee(getText());
			}
			if (tagName.equals("UserCount")) {
				orderEntryBean.setUserCount(getText());
			}
			if (tagName.equals("id")) {
				orderEntryBean.setId(getText());
			}
			if (tagName.equals("NC_CODE")) {
				orderEntryBean.setNC_CODE(getText());
			}
			if (tagName.equals("Weeks")) {
			}
			// Date, FullPrice, Price, Week and WeekOfYear must appear inside a
			// HotelBookModel.WeekInfo element, since weekInfo is null outside one and the setters
			// would throw.
			if (tagName.equals("HotelBookModel.WeekInfo")) {
				weekInfo = new WeekInfo();
			}
			if (tagName.equals("Date")) {
				weekInfo.setDate(getText());
			}
			if (tagName.equals("FullPrice")) {
				weekInfo.setFullPrice(getText());
			}
			if (tagName.equals("Price")) {
				weekInfo.setPrice(getText());
			}
			if (tagName.equals("Week")) {
				weekInfo.setWeek(getText());
			}
			if (tagName.equals("WeekOfYear")) {
				weekInfo.setWeekOfYear(getText());
			}
		}

		@Override
		public void onEndTag() throws Exception {
			if (tagName.equals("HotelBookModel.WeekInfo")) {
				weeks.add(weekInfo);
				weekInfo = null;
			}
			// startsWith already covers the exact name, so any tag with this prefix attaches the
			// list. The bean holds the same list object, so weeks closed later still show up in
			// it.
			if (tagName.equals("HotelModel.SearchAndEntryOfHotelBookModel.BookInfo")
					|| tagName.startsWith("HotelModel.SearchAndEntryOfHotelBookModel.BookInfo")) {
				orderEntryBean.setWeeks(weeks);
			}
		}

		@Override
		public void onStartDocument() throws Exception {

		}

		@Override
		public void onEndDocument() throws Exception {
		}

		public OrderEntryBean getOrderEntryBean() {
			return orderEntryBean;
		}
	}
}
