/*
 * Hotel detail screen for the hotelID extra: it shows the hotel's name, address and description,
 * the stored stay dates, and a list of room prices. Loading is a chain of two requests. The detail
 * result fills the header and the order bean and then requests room prices for the stored dates;
 * the price result fills the list. Tapping a bookable room opens the order screen with the
 * accumulated order bean. A guest is sent to log in first, and the chain runs again when login
 * reports success.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.HotelDetailListAdapter;
import com.lorlezo.android.tv.bean.ConfirOrderBean;
import com.lorlezo.android.tv.bean.HotelDetailBean;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.parsers.HotelDetailParser;
import com.lorlezo.android.tv.parsers.LoadHotelDetailPriceInfo3Parser;
import com.lorlezo.android.tv.request.HotelDetailRequest;
import com.lorlezo.android.tv.request.LoadHotelDetailPriceInfo3Request;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.OnActivityResult;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.hotel_detail_widget)
public class PodHotelDetailActivity extends PodinnActivity {
	@ViewById
	TextView hotelName;
	@ViewById
	TextView hotelAddress;
	@ViewById
	TextView hotelInfo;
	@ViewById
	TextView checkinTime;
	@ViewById
	TextView checkoutTime;
	@ViewById
	ListView list;

	@Extra
	String hotelID;

	@Bean
	HotelDetailListAdapter hotelDetailListAdapter;

	/**
	 * Collects order data across callbacks: hotel name and address from the detail result, then
	 * hotel ID and room type when a room is tapped. The list is filled only after the detail
	 * result, so name and address are always set before a room can be tapped.
	 */
	private ConfirOrderBean orderBean = new ConfirOrderBean();

	@AfterViews
	void initHotelDetailActivity() {
		checkinTime.setText(PodinnDefault.getInDayAndMonth2());
		checkoutTime.setText(PodinnDefault.getLeaveDayAndMonth2());
	}

	@AfterViews
	void requestHotelDetail() {
		showLoadingDialog();
		WebServiceUtil weUtil = WebServiceUtil.getInstance();
		HotelDetailRequest hotelDetailRequest = new HotelDetailRequest(this,
				hotelID);
		weUtil.setRequest(hotelDetailRequest);
		weUtil.execute((Void) null);
	}

	/**
	 * get hotel detail and room price infomation
	 */
	@Override
	public void onDataResult(Object object) {
		// The detail result triggers the price request, so prices are always fetched after the
		// header and order bean have been filled.
		if (object instanceof HotelDetailParser) {
			HotelDetailParser hotelDetailParser = (HotelDetailParser) object;
			HotelDetailBean detailBean = hotelDetailParser.getDetailBean();
			hotelName.setText(detailBean.getPH_NAME());
			hotelAddress.setText(detailBean.getPH_ADDRESS());
			hotelInfo.setText(detailBean.getPH_DESC());
			orderBean.setHotelName(detailBean.getPH_NAME());
			orderBean.setHotelAddress(detailBean.getPH_ADDRESS());
			requestDetailRooms();
		} else if (object instanceof LoadHotelDetailPriceInfo3Parser) {
			dismissLoadingDialog();
			LoadHotelDetailPriceInfo3Parser parser = (LoadHotelDetailPriceInfo3Parser) object;
			hotelDetailListAdapter.updatehotelDetailListBean(parser
					.getLoadHotelDetailPriceInfo3Bean());
			list.setAdapter(hotelDetailListAdapter);
		}
	}

	private void requestDetailRooms() {
		WebServiceUtil weUtil = WebServiceUtil.getInstance();
		// Prices are requested for the check-in and leave times stored in PodinnDefault, the same
		// dates shown in the header.
		LoadHotelDetailPriceInfo3Request priceInfo3Request = new LoadHotelDetailPriceInfo3Request(
				hotelID, PodinnDefault.getInTime(),
				PodinnDefault.getLeaveTime(), "1", this);
		weUtil.setRequest(priceInfo3Request);
		weUtil.execute((Void) null);
	}

	public void listItemSelected(boolean selected, final int position) {

	}

	@ItemClick
	void listItemClicked(LoadHotelDetailPriceInfoBean loadHotelDetailPriceInfoBean) {
		if (LoginState.isLogin(this)) {
			// A room is bookable only when its member price is non-empty and not "-"; otherwise
			// the alert says the room type is reserved for specific members and cannot be booked.
			if ((!TextUtils.isEmpty(loadHotelDetailPriceInfoBean.getPriceMy()))
					&& (!"-".equals(loadHotelDetailPriceInfoBean.getPriceMy()))) {
				orderBean.setHotelID(hotelID);
				orderBean.setRoomType(loadHotelDetailPriceInfoBean
						.getRoomTypeId());
				orderBean.setRoomTypeName(loadHotelDetailPriceInfoBean
						.getRoomTypeName());
				PodHotelOrderActivity_.intent(this).orderBean(orderBean)
						.start();
			} else {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setMessage("此房型为特定会员专享,您不能预订");
				alertDialog.setPositiveButton(R.string.Ensure, null);
				alertDialog.show();
			}
		} else {
			Toast.makeText(this, R.string.cue_login, Toast.LENGTH_SHORT)
					.show();
			Intent intent = new Intent(PodHotelDetailActivity.this,
					PodLoginActivity_.class);
			// Request code 100 ties this launch to onResult.
			startActivityForResult(intent, 100);
		}
	}

	@OnActivityResult(100)
	void onResult(int resultCode) {
		// Only result code 101 reruns the detail and price chain; any other result leaves the
		// screen as it is.
		if (resultCode == 101) {
			requestHotelDetail();
		}
	}
}
