/*
 * Parses an order-detail response into OrderManagerDetaileBean objects, one per GetOrderDetailRsp
 * element, taking ids, price, deposit, status, payment mode, room, dates, booker, hotel and mobile
 * from lower-case child tags. childParser builds a new inner parser per call and keeps its list.
 */
package com.lorlezo.android.tv.parsers;

import com.lorlezo.android.tv.bean.OrderManagerDetaileBean;
import com.lorlezo.android.tv.webservice.Parser;

import java.util.ArrayList;

public class OrderManagerDetaileParser extends Parser {
	private ArrayList<OrderManagerDetaileBean> orderManagerDetailelist;

	@Override
	public Object childParser(String xmlData) throws Exception {
		GetOrderManagerDetaile getOrderManagerDetaile = new GetOrderManagerDetaile();
		getOrderManagerDetaile.setInput(xmlData);
		getOrderManagerDetaile.parse();
		orderManagerDetailelist = getOrderManagerDetaile
				.getOrderManagerDetailelist();
		return this;
	}

	/**
	 * Null until childParser has completed; after that the list is empty if no GetOrderDetailRsp
	 * appeared.
	 */
	public ArrayList<OrderManagerDetaileBean> getOrderManagerDetailelist() {
		return orderManagerDetailelist;
	}

	static class GetOrderManagerDetaile extends XmlParser {
		ArrayList<OrderManagerDetaileBean> orderManagerDetailelist = new ArrayList<OrderManagerDetaileBean>();
		OrderManagerDetaileBean temp = null;

		@Override
		public void onStartTag() throws Exception {
			// Each branch is a separate if, but tag names are exact matches, so each tag sets at
			// most one field. All field tags must come inside GetOrderDetailRsp, because temp is
			// null before it opens.
			if (tagName.equals("GetOrderDetailRsp")) {
				temp = new OrderManagerDetaileBean();
			}
			if (tagName.equals("room_order_id")) {
				temp.setRoom_order_id(getText());
			}
			if (tagName.equals("total_price")) {
				temp.setTotal_price(getText());
			}
			if (tagName.equals("deposit")) {
				temp.setDeposit(getText());
			}
			if ("order_status_code".equals(tagName)) {
				temp.setOrder_status_code(getText());
			}
			// payment_mode_id_code and payment_mode_id are different tags with different setters;
			// equals never matches one against the other.
			if ("payment_mode_id_code".equals(tagName)) {
				temp.setPayment_mode_id_code(getText());
			}
			if (tagName.equals("payment_mode_id")) {
				temp.setPayment_mode_id(getText());
			}
			if (tagName.equals("room_type_name")) {
				temp.setRoom_type_name(getText());
			}
			if (tagName.equals("room_quantity")) {
				temp.setRoom_quantity(getText());
			}
			if (tagName.equals("check_in_date")) {
				temp.setCheck_in_date(getText());
			}
			if (tagName.equals("check_out_date")) {
				temp.setCheck_out_date(getText());
			}
			if (tagName.equals("booker_name")) {
				temp.setBooker_name(getText());
			}
			if (tagName.equals("mobile")) {
				temp.setMobile(getText());
			}
			if (tagName.equals("HotelName")) {
				temp.setHotelName(getText());
			}
			if (tagName.equals("HotelAddress")) {
				temp.setHotelAddress(getText());
			}
			if (tagName.equals("order_status")) {
				temp.setOrder_status(getText());
			}
			if (tagName.equals("hotel_id")) {
				temp.setHotel_id(getText());
			}
		}

		@Override
		public void onEndTag() throws Exception {
			// Adds the finished bean and clears temp, so a field tag after this element and before
			// another GetOrderDetailRsp would throw rather than overwrite the stored bean.
			if (tagName.equals("GetOrderDetailRsp")) {
				orderManagerDetailelist.add(temp);
				temp = null;
			}
		}

		@Override
		public void onStartDocument() throws Exception {
		}

		@Override
		public void onEndDocument() throws Exception {
		}

		public ArrayList<OrderManagerDetaileBean> getOrderManagerDetailelist() {
			return orderManagerDetailelist;
		}
	}
}
