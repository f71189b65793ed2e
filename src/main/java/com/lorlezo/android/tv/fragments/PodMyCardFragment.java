package com.lorlezo.android.tv.fragments;

import android.support.v4.app.Fragment;
import android.widget.ListView;

import com.lorlezo.android.tv.adapter.MyCardListAdapter;
import com.lorlezo.android.tv.bean.MyMemberCardBean;

import java.util.ArrayList;

public class PodMyCardFragment extends Fragment {
	
	ListView list;
	
	MyCardListAdapter myCardListAdapter;
	
	ArrayList<MyMemberCardBean> myMemberCardList;
	

	void initPodMyCardFragment() {
		// The adapter is filled before it is attached, so the list's first layout already shows
		// the cards.
		myCardListAdapter.updateMyCardListBeans(myMemberCardList);
		list.setAdapter(myCardListAdapter);
	}

}
