/*
 * Declares an interface with no methods, implemented by BannerBeanInMemoryFinder.
 */
package com.lorlezo.android.tv.bean;

public interface BannerBeanFinder {
}
