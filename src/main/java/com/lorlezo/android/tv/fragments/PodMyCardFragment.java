/*
 * Shows the member cards passed in as a fragment argument in a list: once views are bound, the
 * injected adapter is filled with that list and then attached to the ListView.
 */
package com.lorlezo.android.tv.fragments;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.MyCardListAdapter;
import com.lorlezo.android.tv.bean.MyMemberCardBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.pod_my_card_fragment)
public class PodMyCardFragment extends Fragment {
	
	@ViewById
	ListView list;
	
	@Bean
	MyCardListAdapter myCardListAdapter;
	
	@FragmentArg
	ArrayList<MyMemberCardBean> myMemberCardList;
	

	@AfterViews
	void initPodMyCardFragment() {
		// The adapter is filled before it is attached. There is no empty-list branch here, so an
		// empty argument reaches the adapter as it is.
		myCardListAdapter.updateMyCardListBeans(myMemberCardList);
		list.setAdapter(myCardListAdapter);
	}

}
