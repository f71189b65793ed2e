/*
 * Lists the user's orders from a fragment argument, or shows a no-content message when there are
 * none. Tapping an order passes its bean to the host activity through PodMyOrderFragmentListener,
 * and onAttach requires the activity to implement that interface.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.MyOrderListAdapter;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.views.NoContentView;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.pod_my_order_fragment)
public class PodMyOrderFragment extends Fragment {
	
	public interface PodMyOrderFragmentListener {
		public void onPodMyOrderFragmentItemClick(MyOrderManagerBean myOrderManagerBean);
	}
	
	@ViewById
	ListView list;
	
	@Bean
	MyOrderListAdapter myOrderListAdapter;
	
	@FragmentArg
	ArrayList<MyOrderManagerBean> myordermanagerlist;
	
	@ViewById
	NoContentView noContentView;
	
	PodMyOrderFragmentListener mListener;

	@AfterViews
	void initPodMyOrderFragment() {
		// An empty list only reveals the no-content view. The adapter is never set, so the list
		// stays empty.
		if (myordermanagerlist.size() == 0) {
			ViewUtils.setGone(noContentView, false);
			noContentView.setNoContentText("对不起，您没有订单!");
		} else {
			myOrderListAdapter.updateMyOrderListBeans(myordermanagerlist);
			list.setAdapter(myOrderListAdapter);
		}
	}
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// A host activity without the interface fails here with a ClassCastException that
			// names the activity.
			mListener = (PodMyOrderFragmentListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement PodMyOrderFragmentListener");
		}
	}
	
	@ItemClick
	void listItemClicked(MyOrderManagerBean myOrderManagerBean) {
		// The clicked bean comes straight from the adapter through @ItemClick. This fragment does
		// no handling of its own and leaves everything to the host.
		mListener.onPodMyOrderFragmentItemClick(myOrderManagerBean);
	}

}
