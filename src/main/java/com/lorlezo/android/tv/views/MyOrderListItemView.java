/*
 * Row for one order. It shows the hotel name, order id, check-in and check-out dates and total
 * price as given, plus a status badge set as the background of the status view.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.my_order_list_item)
public class MyOrderListItemView extends RelativeLayout {

	public MyOrderListItemView(Context context) {
		super(context);
		this.context = context;
	}

	Context context;
	@ViewById
	TextView hotelName;
	@ViewById
	TextView orderID;
	@ViewById
	TextView checkinTime;
	@ViewById
	TextView checkoutTime;
	@ViewById
	TextView orderPrice;
	@ViewById
	TextView status;

	public void bind(MyOrderManagerBean myOrderManagerBean) {
		hotelName.setText(myOrderManagerBean.getHotelName());
		orderID.setText(myOrderManagerBean.getRoom_order_id());
		checkinTime.setText(myOrderManagerBean.getCheck_in_date());
		checkoutTime.setText(myOrderManagerBean.getCheck_out_date());
		orderPrice.setText(myOrderManagerBean.getTotal_price());

		// Status codes map to drawables out of numeric order: "0" uses 03, "1" uses 02, "2" uses
		// 01, "3" uses 04 and "4" uses 05. Calling equals on the literal keeps a null code from
		// throwing. A null or any other code leaves the background unchanged.
		if ("0".equals(myOrderManagerBean.getOrder_status_code())) {

			status.setBackgroundResource(R.drawable.icon_i_order_status_03);

		}
		else if ("1".equals(myOrderManagerBean.getOrder_status_code())) {

			status.setBackgroundResource(R.drawable.icon_i_order_status_02);
		}
		else if ("2".equals(myOrderManagerBean.getOrder_status_code())) {

			status.setBackgroundResource(R.drawable.icon_i_order_status_01);

		}
		else if ("3".equals(myOrderManagerBean.getOrder_status_code())) {
			
			status.setBackgroundResource(R.drawable.icon_i_order_status_04);
		}
		else if ("4".equals(myOrderManagerBean.getOrder_status_code())) {
			
			status.setBackgroundResource(R.drawable.icon_i_order_status_05);
		}
	}
}
