/*
 * Row for one hotel in a list. It shows the hotel's name, its order price and a good-review
 * percentage computed from two count strings in the bean.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.HotelListBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import java.text.DecimalFormat;

@EViewGroup(R.layout.hotel_list_item)
public class HotelListItemView extends RelativeLayout {

	public HotelListItemView(Context context) {
		super(context);
		this.context = context;
		// The "#0.0" pattern keeps one digit after the point and at least one before it, so 90
		// gives "90.0" and 0.5 gives "0.5".
		df = new DecimalFormat("#0.0");

	}

	Context context;
	@ViewById
	TextView hotelName;
	@ViewById
	TextView hotelPrice;
	@ViewById
	TextView hotelGrade;
	
	DecimalFormat df;

	public void bind(HotelListBean hotelListBean) {
		hotelName.setText(hotelListBean.getPH_NAME());
		// The price string is shown as given, with no formatting.
		hotelPrice.setText(hotelListBean.getPH_ORDER_PRICE());
		
		// Both counts must be integer strings or parseInt throws NumberFormatException. E.g. 45
		// good of 50 gives 0.9, shown as "90.0%"; a zero count shows "0.0%".
		float number = Integer.parseInt(hotelListBean.getPH_GOOD_PL_COUNT());
		float numCount = Integer.parseInt(hotelListBean.getPH_FEN_COUNT());
		float percentage = numCount == 0 ? 0 : Float.parseFloat(""+(number/numCount));
		
		hotelGrade.setText(df.format(percentage*100)+"%");
		
	}
}
