/*
 * An empty class with no constants, fields or methods.
 */
package com.lorlezo.android.tv.constants;

public class SearchHotelFunValue {

}
