package com.lorlezo.android.tv.preferences;

/**
 * 保存登录所需数据
 */
public interface LoginPrefs {
}
