/*
 * Shows a static screen from its layout; no behavior beyond the base activity.
 */
package com.lorlezo.android.tv.activity;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.pod_expect_widget)
public class PodExpectActivity extends PodinnActivity {
}
