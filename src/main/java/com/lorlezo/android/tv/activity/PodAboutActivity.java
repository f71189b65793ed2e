/*
 * Shows the about screen from its layout; no behavior beyond the base activity.
 */
package com.lorlezo.android.tv.activity;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.EActivity;

@EActivity(R.layout.pod_about_widget)
public class PodAboutActivity extends PodinnActivity {
}
