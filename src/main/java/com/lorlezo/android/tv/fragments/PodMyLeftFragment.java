package com.lorlezo.android.tv.fragments;

import android.support.v4.app.Fragment;
import android.widget.RadioButton;

public class PodMyLeftFragment extends Fragment {
	
	RadioButton orderCheckBox;
	
	RadioButton couponCheckBox;
	
	RadioButton privilegeCheckBox;
	
	RadioButton cardCheckBox;

	void initPodMyLeftFragment() {
		// The order tab starts checked and focused, so remote navigation begins there.
		orderCheckBox.setChecked(true);
		orderCheckBox.requestFocus();
	}

}
