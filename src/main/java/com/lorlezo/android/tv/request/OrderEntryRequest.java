/*
 * Describes one of two order calls, picked by orderType. A value of 0 reads the entry through
 * GetOrderEntryWithVandS with no parameters; any other value, negative included, sets a price code
 * through SetOrderPriceCode with code. OrderEntryParser receives the same orderType.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.OrderEntryParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 入住人信息
 */
public class OrderEntryRequest implements Request {

    // 获取续住信息
    private int orderType = 0;
    private String code;
    private PodinnActivity activity;

    public OrderEntryRequest(PodinnActivity activity, int orderType,
                             String code) {
        this.activity = activity;
        this.orderType = orderType;
        this.code = code;
    }

    @Override
    public HashMap<String, String> getParams() {
        // For orderType 0 the map stays null and code is ignored; for orderType 1 and code "A",
        // the map is {code=A}.
        HashMap<String, String> map = null;
        if (orderType != 0) {
            map = new HashMap<String, String>();
            map.put("code", code);
        }
        return map;
    }

    @Override
    public String getMethodName() {
        return orderType == 0 ? "GetOrderEntryWithVandS" : "SetOrderPriceCode";
    }

    @Override
    public Parser getParser() {
        return new OrderEntryParser(orderType);
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

}
