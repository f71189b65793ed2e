/*
 * Describes the room-rate call to remote method LoadHotelDetailPriceInfo3 for one hotel, stay
 * range and count, with its reply going to LoadHotelDetailPriceInfo3Parser. It matches
 * LoadHotelDetailPriceInfoRequest except for the method name and the parser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.LoadHotelDetailPriceInfo3Parser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 选择房型页面RateCode信息
 */
public class LoadHotelDetailPriceInfo3Request implements Request {

    private String hotelNo;
    private String start;
    private String end;
    private String count;
    private PodinnActivity activity;

    /**
     * No setters exist, so after this constructor hotelNo, start, end and count stay null, and
     * getParams sends all four keys with null values.
     */
    public LoadHotelDetailPriceInfo3Request(PodinnActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity comes last here, whereas most other requests take it as the first argument.
     */
    public LoadHotelDetailPriceInfo3Request(String hotelNo, String start, String end, String count, PodinnActivity activity) {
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
        return "LoadHotelDetailPriceInfo3";
    }

    @Override
    public Parser getParser() {
        return new LoadHotelDetailPriceInfo3Parser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
