package com.lorlezo.android.tv.fragments;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.activity.HttpShowActivity;
import com.lorlezo.android.tv.adapter.MySelfPriceListAdapter;
import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.views.NoContentView;

import java.util.ArrayList;

public class PodMySelfPriceFragment extends Fragment {
	
	GridView gridView;
	
	MySelfPriceListAdapter mySelfPriceListAdapter;
	
	ArrayList<MyselfPriceListBean> myselfpriceList;
	
	View containerLayout;
	
	NoContentView noContentView;

	/**
	 * An empty list makes the background transparent and shows the no-content text. The adapter is
	 * not attached then.
	 */
	void initPodMySelfPriceFragment() {
		if (myselfpriceList.size() == 0) {
			containerLayout.setBackgroundResource(android.R.color.transparent);
			ViewUtils.setGone(noContentView, false);
			noContentView.setNoContentText("对不起，您没有特权券!");
		} else {
			mySelfPriceListAdapter.updateSelfPriceListBeans(myselfpriceList);
			gridView.setAdapter(mySelfPriceListAdapter);
		}
	}
	
	/**
	 * Opens the item's HSPU_LINK in HttpShowActivity, under the usage-rules title.
	 */
	void gridViewItemClicked(MyselfPriceListBean myselfPriceListBean) {
		Intent intent = new Intent(getActivity(), HttpShowActivity.class);
		intent.putExtra("link", myselfPriceListBean.getHSPU_LINK());
		intent.putExtra("title", "使用规则");
		startActivity(intent);
	}

}
