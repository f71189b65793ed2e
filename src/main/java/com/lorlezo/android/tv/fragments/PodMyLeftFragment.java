/*
 * Left-hand menu of four radio buttons. Once views are bound, it selects the order entry and gives
 * it focus so navigation starts there.
 */
package com.lorlezo.android.tv.fragments;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.pod_my_left_fragment)
public class PodMyLeftFragment extends Fragment {
	
	@ViewById
	RadioButton orderCheckBox;
	
	@ViewById
	RadioButton couponCheckBox;
	
	@ViewById
	RadioButton privilegeCheckBox;
	
	@ViewById
	RadioButton cardCheckBox;

	@AfterViews
	void initPodMyLeftFragment() {
		// Only the order button is touched; the other three keep the state their layout gives
		// them.
		orderCheckBox.setChecked(true);
		orderCheckBox.requestFocus();
	}

}
