package com.lorlezo.android.tv.activity;

public class PodAboutActivity extends PodinnActivity {
}
