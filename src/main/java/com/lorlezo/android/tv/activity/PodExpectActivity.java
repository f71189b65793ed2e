package com.lorlezo.android.tv.activity;

public class PodExpectActivity extends PodinnActivity {
}
