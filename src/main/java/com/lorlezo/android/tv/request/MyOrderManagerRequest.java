/*
 * Describes the GetOrderList call for a date range: the web service layer asks it for the
 * parameters, the method name, a new MyOrdermanagerParser and the activity the call belongs to.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.MyOrdermanagerParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 我的订单
 */
public class MyOrderManagerRequest implements Request {
    private PodinnActivity activity;
    private String start;
    private String end;

    /**
     * start and end are "yyyy-MM-dd"; the orders booked in between are listed.
     */
    public MyOrderManagerRequest(PodinnActivity activity, String start, String end) {
        this.activity = activity;
        this.start = start;
        this.end = end;
    }

    @Override
    public HashMap<String, String> getParams() {
        // The keys must match the service's parameter names exactly; a null start or end goes into
        // the map as it is.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("start", start);
        map.put("end", end);
        return map;
    }

    @Override
    public String getMethodName() {
        return "GetOrderList";
    }

    @Override
    public Parser getParser() {
        return new MyOrdermanagerParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
