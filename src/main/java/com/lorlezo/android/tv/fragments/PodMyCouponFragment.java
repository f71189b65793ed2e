/*
 * Shows the user's coupons from a fragment argument in a grid, or a no-content message when the
 * list is empty. Views are injected by id before the @AfterViews method picks one of the two
 * states. Tapping a grid item opens HttpShowActivity with that coupon's PV_REMARK value as the
 * link.
 */
package com.lorlezo.android.tv.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.activity.HttpShowActivity;
import com.lorlezo.android.tv.adapter.MyCouponListAdapter;
import com.lorlezo.android.tv.bean.MyvouchBean;
import com.lorlezo.android.tv.views.NoContentView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.pod_my_coupon_fragment)
public class PodMyCouponFragment extends Fragment {
	
	@ViewById
	GridView gridView;
	
	@Bean
	MyCouponListAdapter myCouponListAdapter;
	
	@FragmentArg
	ArrayList<MyvouchBean> myvouchlistall;
	
	@ViewById
	View containerLayout;
	
	@ViewById
	NoContentView noContentView;

	@AfterViews
	void initPodMyCouponFragment() {
		// An empty list makes the container transparent and reveals the no-content view instead of
		// setting the adapter. A null argument would throw here.
		if (myvouchlistall.size() == 0) {
			containerLayout.setBackgroundResource(android.R.color.transparent);
			ViewUtils.setGone(noContentView, false);
			noContentView.setNoContentText("对不起，您没有优惠券!");
		} else {
			myCouponListAdapter.updateCouponListBeans(myvouchlistall);
			gridView.setAdapter(myCouponListAdapter);
		}
	}
	
	@ItemClick
	void gridViewItemClicked(MyvouchBean myvouchBean) {
		// @ItemClick passes the adapter item itself. "link" and "title" are the extra keys the
		// opened activity receives.
		Intent intent = new Intent(getActivity(), HttpShowActivity.class);
		intent.putExtra("link", myvouchBean.getPV_REMARK());
		intent.putExtra("title", "使用规则");
		startActivity(intent);
	}

}
