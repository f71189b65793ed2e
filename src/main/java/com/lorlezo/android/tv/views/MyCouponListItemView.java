/*
 * Row for one coupon. It shows the coupon's type and a validity range built from the first ten
 * characters of its start and end date strings.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyvouchBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.my_coupon_list_item)
public class MyCouponListItemView extends RelativeLayout {

	public MyCouponListItemView(Context context) {
		super(context);
		this.context = context;
		
	}

	Context context;
	@ViewById
	TextView couponTitle;
	@ViewById
	TextView couponTime;
	
	public void bind(MyvouchBean myvouchBean) {
		
		couponTitle.setText(myvouchBean.getPV_TYPE());
		String  starttime = myvouchBean.getPV_START_DATE();
		// Each date string must have at least ten characters, or substring throws
		// StringIndexOutOfBoundsException; a null date throws NullPointerException.
		String startYMR = starttime.substring(0, 10);
		
		String  endtime = myvouchBean.getPV_END_DATE();
		String endYMR = endtime.substring(0, 10);
		String  valid = "有效期："+"\n"+startYMR+" 至 "+endYMR;
		couponTime.setText(valid);
	}
}
