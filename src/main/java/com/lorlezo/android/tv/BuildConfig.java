package com.lorlezo.android.tv;

public final class BuildConfig {
}
