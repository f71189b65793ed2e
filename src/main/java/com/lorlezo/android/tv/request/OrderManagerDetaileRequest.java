/*
 * Describes the order-detail call to remote method GetOrderDetail for one order and mobile number,
 * with OrderManagerDetaileParser reading the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.OrderManagerDetaileParser;
import com.lorlezo.android.tv.webservice.AESUtil;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;
import com.lorlezo.android.tv.webservice.WebServiceLogin;

import java.util.HashMap;

public class OrderManagerDetaileRequest implements Request {
    private PodinnActivity activity;
    private String mobile;
    private String orderID;

    /**
     * mobile precedes orderID; both are strings, so a swap would still compile.
     */
    public OrderManagerDetaileRequest(PodinnActivity activity, String mobile,
                                      String orderID) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderID = orderID;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        // The order id is encrypted with AESUtil under WebServiceLogin.getSecurityKey(), which is
        // read on every getParams call rather than at construction; mobile is sent as given.
        map.put("orderID", AESUtil.encrypt(orderID, WebServiceLogin.getSecurityKey()));
        map.put("mobile", mobile);
        return map;
    }

    @Override
    public String getMethodName() {
        return "GetOrderDetail";
    }

    @Override
    public Parser getParser() {
        return new OrderManagerDetaileParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

}
