package com.lorlezo.android.tv.core;

/**
 * Image helper
 */
public class ImageUtils {

}
