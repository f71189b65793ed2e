/*
 * Shows the user's privilege coupons from a fragment argument in a grid, or a no-content message
 * when the list is empty. Tapping an item opens HttpShowActivity with that item's HSPU_LINK value
 * as the link and a fixed rules title.
 */
package com.lorlezo.android.tv.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.activity.HttpShowActivity;
import com.lorlezo.android.tv.adapter.MySelfPriceListAdapter;
import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.views.NoContentView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.pod_my_self_price_fragment)
public class PodMySelfPriceFragment extends Fragment {
	
	@ViewById
	GridView gridView;
	
	@Bean
	MySelfPriceListAdapter mySelfPriceListAdapter;
	
	@FragmentArg
	ArrayList<MyselfPriceListBean> myselfpriceList;
	
	@ViewById
	View containerLayout;
	
	@ViewById
	NoContentView noContentView;

	@AfterViews
	void initPodMySelfPriceFragment() {
		// For an empty list, the container background is cleared and the no-content view is made
		// visible; the grid gets no adapter.
		if (myselfpriceList.size() == 0) {
			containerLayout.setBackgroundResource(android.R.color.transparent);
			ViewUtils.setGone(noContentView, false);
			noContentView.setNoContentText("对不起，您没有特权券!");
		} else {
			mySelfPriceListAdapter.updateSelfPriceListBeans(myselfpriceList);
			gridView.setAdapter(mySelfPriceListAdapter);
		}
	}
	
	@ItemClick
	void gridViewItemClicked(MyselfPriceListBean myselfPriceListBean) {
		Intent intent = new Intent(getActivity(), HttpShowActivity.class);
		// The "link" and "title" extra keys match those the coupon fragment uses, so
		// HttpShowActivity is opened the same way from both screens.
		intent.putExtra("link", myselfPriceListBean.getHSPU_LINK());
		intent.putExtra("title", "使用规则");
		startActivity(intent);
	}

}
