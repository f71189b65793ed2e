/*
 * Shows the confirmation of a saved booking from the orderBean extra: the order ID, hotel,
 * address, room, room count, dates, night count, phone and total price. The back button and the
 * back key both go to the home screen.
 */
package com.lorlezo.android.tv.activity;

import android.view.KeyEvent;
import android.widget.TextView;

import com.github.kevinsawicki.wishlist.ActivityUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.ConfirOrderBean;
import com.lorlezo.android.tv.parsers.OrderManagerDetaileParser;
import com.lorlezo.android.tv.tools.PodinnDefault;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.layout_order_success)
public class PodHotelOrderSuccessActivity extends PodinnActivity {

	@Extra
    ConfirOrderBean orderBean;
	@ViewById
	TextView orderID, hotelName, hotelAddress, roomTypeName, checkinTime,
			checkoutTime, totalNight, orderPrice, phoneNumber, roomCount;
	
	/**
	 * All fields come from orderBean and the shared date helpers; nothing is fetched here.
	 */
	@AfterViews
    void initOrderSuccessActivity(){
		
		orderID.setText("订单号："+orderBean.getOrderId());
		hotelName.setText(orderBean.getHotelName());
		hotelAddress.setText("地址："+orderBean.getHotelAddress());
		
		roomTypeName.setText(orderBean.getRoomTypeName());
		roomCount.setText(orderBean.getRoomCount());
		totalNight.setText(PodinnDefault.betweenDay());
		
		checkinTime.setText(PodinnDefault.getInDayAndMonth2());
		checkoutTime.setText(PodinnDefault.getLeaveDayAndMonth2());
		
		phoneNumber.setText(orderBean.getMobile());
		orderPrice.setText(orderBean.getTotalPrice()+"");
		
		
	}
	
	@Click
	void back(){
		// Goes to the home activity through the wishlist helper.
		ActivityUtils.goHome(this, PodHomeActivity_.class);
	}
	
	/**
	 * The back key also calls back(), then still passes the key on to the default handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			back();
			break;
		default:
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onDataResult(Object object) {
		super.onDataResult(object);
		dismissLoadingDialog();
		if(object instanceof OrderManagerDetaileParser){
			
		}
	}
	
}
