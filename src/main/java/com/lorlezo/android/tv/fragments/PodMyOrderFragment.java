package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.adapter.MyOrderListAdapter;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.views.NoContentView;

import java.util.ArrayList;

public class PodMyOrderFragment extends Fragment {
	
	public interface PodMyOrderFragmentListener {
		public void onPodMyOrderFragmentItemClick(MyOrderManagerBean myOrderManagerBean);
	}
	
	ListView list;
	
	MyOrderListAdapter myOrderListAdapter;
	
	ArrayList<MyOrderManagerBean> myordermanagerlist;
	
	NoContentView noContentView;
	
	PodMyOrderFragmentListener mListener;

	void initPodMyOrderFragment() {
		// An empty list only shows the no-content text. Unlike the coupon screens, the background
		// is left as is.
		if (myordermanagerlist.size() == 0) {
			ViewUtils.setGone(noContentView, false);
			noContentView.setNoContentText("对不起，您没有订单!");
		} else {
			myOrderListAdapter.updateMyOrderListBeans(myordermanagerlist);
			list.setAdapter(myOrderListAdapter);
		}
	}
	
	/**
	 * The host activity must implement PodMyOrderFragmentListener, otherwise attaching throws
	 * ClassCastException.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (PodMyOrderFragmentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement PodMyOrderFragmentListener");
		}
	}
	
	/**
	 * The click is forwarded to the host rather than handled here.
	 */
	void listItemClicked(MyOrderManagerBean myOrderManagerBean) {
		mListener.onPodMyOrderFragmentItemClick(myOrderManagerBean);
	}

}
