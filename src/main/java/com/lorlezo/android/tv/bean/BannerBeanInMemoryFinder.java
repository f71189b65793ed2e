/*
 * Empty implementation of BannerBeanFinder, adding no fields or methods.
 */
package com.lorlezo.android.tv.bean;

public class BannerBeanInMemoryFinder implements BannerBeanFinder{
}
