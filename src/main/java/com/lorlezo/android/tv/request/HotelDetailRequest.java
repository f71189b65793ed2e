/*
 * Describes the hotel-detail call to remote method LoadHotelDetail2 for one hotel, with
 * HotelDetailParser reading the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.HotelDetailParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 酒店图片信息
 */
public class HotelDetailRequest implements Request {

    /**
     * Set once in the constructor with no setter; it is sent under the key hotelNo, not hotelID.
     */
    private String hotelID;
    private PodinnActivity activity;

    public HotelDetailRequest(PodinnActivity activity, String hotelID) {
        this.activity = activity;
        this.hotelID = hotelID;
    }

    @Override
    public HashMap<String, String> getParams() {
        // A one-entry map; if hotelID was passed as null, the entry is still present with a null
        // value.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("hotelNo", hotelID);
        return params;
    }

    @Override
    public String getMethodName() {
        return "LoadHotelDetail2";
    }

    @Override
    public Parser getParser() {
        return new HotelDetailParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
