/*
 * Describes the order-initialising call to remote method InitOrder, whose parameters come whole
 * from the caller and whose reply goes to InitOrderParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.InitOrderParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 初始化订单
 */
public class InitOrderRequest implements Request {
    private HashMap<String, String> map;

    private PodinnActivity activity;

    public InitOrderRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Returns the very map handed to setMap, so later changes to that map by its owner show up
        // here; before setMap is called it is null.
        return map;
    }

    public void setMap(HashMap<String, String> map) {
        this.map = map;
    }

    @Override
    public String getMethodName() {
        return "InitOrder";
    }

    @Override
    public Parser getParser() {
        return new InitOrderParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
