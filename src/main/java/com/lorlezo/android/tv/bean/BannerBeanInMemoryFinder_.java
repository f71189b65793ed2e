/*
 * Final, empty subclass of BannerBeanInMemoryFinder that adds no behaviour.
 */
package com.lorlezo.android.tv.bean;

public final class BannerBeanInMemoryFinder_ extends BannerBeanInMemoryFinder {

	
}
