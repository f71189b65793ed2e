/*
 * Row for one room of a hotel detail. It fills the room type name, a price and a two-line
 * description from a price bean and a room bean.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.HotelDetailRoomBean;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.hotel_detail_list_item)
public class HotelDetailListItemView extends RelativeLayout {

	public HotelDetailListItemView(Context context) {
		super(context);
		this.context = context;

	}

	Context context;
	@ViewById
	TextView roomTypeName;
	@ViewById
	TextView roomPrice;
	@ViewById
	TextView roomDesc;

	public void bind(LoadHotelDetailPriceInfoBean hotelDetailListBean,
			HotelDetailRoomBean hotelDetailRoomBean) {
		roomTypeName.setText(hotelDetailListBean.getRoomTypeName());
		roomPrice.setText(hotelDetailListBean.getPriceMy());



		String priceMy = hotelDetailListBean.getPriceMy();
		String priceUser = hotelDetailListBean.getPriceUser();

		// The price falls back in order: priceMy if non-empty, else priceUser, else "----" when
		// priceUser is empty or just "-". For example, priceMy "" with priceUser "-" shows "----".
		if (TextUtils.isEmpty(priceMy)) {

			if (TextUtils.isEmpty(priceUser) || "-".equals(priceUser)) {
				roomPrice.setText("----");

			} else {
				roomPrice.setText(priceUser);

			}
		} else {
			roomPrice.setText(priceMy);

		}

		// The five %s slots are filled in argument order: bed type, bed width, network, area
		// (followed by a square-metre unit) and other notes. A null getter value prints as "null".
		roomDesc.setText(String.format(
				"房型：%s " + "床宽：%s " + "上网方式：%s\n" + "房间面积：%s平方米 "
						+ "其他：%s", hotelDetailRoomBean.getHRT_BED_TYPE_NAME(),// 房型

				hotelDetailRoomBean.getHRT_BED_WIDTH_NAME(), // 床宽
				hotelDetailRoomBean.getHRT_ROOM_NETWORK_NAME(), // 上网方式
				hotelDetailRoomBean.getHRT_ROOM_Area(), // 面积
				hotelDetailRoomBean.getHRT_ROOM_Desc() // 描述

		));
	}
}
