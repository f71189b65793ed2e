/*
 * Row that shows a bean's name and an expiry line built from the first ten characters of its end
 * date string.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyselfPriceListBean;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.my_self_price_list_item)
public class MySelfPriceListItemView extends RelativeLayout {

	public MySelfPriceListItemView(Context context) {
		super(context);
		this.context = context;
		
	}

	Context context;
	@ViewById
	TextView couponTitle;
	@ViewById
	TextView couponTime;

	
	public void bind(MyselfPriceListBean myselfPriceListBean) {
		
		couponTitle.setText(myselfPriceListBean.getHSP_NAME());
		String enddate = myselfPriceListBean.getHSPU_END_DATE();
		// The end date must be at least ten characters long, or substring throws
		// StringIndexOutOfBoundsException; a null end date throws NullPointerException.
		enddate = enddate.substring(0, 10);
		couponTime.setText("有效期至:"+enddate);
	}
}
