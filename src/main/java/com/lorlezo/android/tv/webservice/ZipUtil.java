/*
 * An empty public class that declares no fields or methods.
 */
package com.lorlezo.android.tv.webservice;

public class ZipUtil {
}
