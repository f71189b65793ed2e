/*
 * Describes the call to remote method LoadHotelDetailPriceInfo for a hotel, stay dates and count,
 * handing the reply to LoadHotelDetailPriceInfoParser. Its fields and parameter keys are the same
 * as in LoadHotelDetailPriceInfo3Request; only the method name and the parser differ.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.LoadHotelDetailPriceInfoParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class LoadHotelDetailPriceInfoRequest implements Request {
    private String hotelNo;
    private String start;
    private String end;
    private String count;
    private PodinnActivity activity;

    /**
     * Leaves hotelNo, start, end and count null with no way to set them, so every key in getParams
     * maps to null.
     */
    public LoadHotelDetailPriceInfoRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    /**
     * Argument order is hotelNo, start, end, count, then activity last.
     */
    public LoadHotelDetailPriceInfoRequest(String hotelNo, String start,
                                           String end, String count, PodinnActivity activity) {
        this.hotelNo = hotelNo;
        this.start = start;
        this.end = end;
        this.count = count;
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hotelNo", hotelNo);
        params.put("start", start);
        params.put("end", end);
        params.put("count", count);
        return params;
    }

    @Override
    public String getMethodName() {
        return "LoadHotelDetailPriceInfo";
    }

    @Override
    public Parser getParser() {
        return new LoadHotelDetailPriceInfoParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
