/*
 * Shows the pod_more_widget layout, and clicking its first row starts PodAboutActivity_.
 */
package com.lorlezo.android.tv.activity;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.pod_more_widget)
public class PodMoreActivity extends PodinnActivity {

	@Click
	void firstRow() {
		PodAboutActivity_.intent(this).start();
	}

}
