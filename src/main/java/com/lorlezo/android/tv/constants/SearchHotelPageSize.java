/*
 * Declares no members, so it supplies no page size values.
 */
package com.lorlezo.android.tv.constants;

public class SearchHotelPageSize {
}
