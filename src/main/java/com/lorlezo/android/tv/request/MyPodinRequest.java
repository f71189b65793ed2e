/*
 * Describes the call to remote method GetMemberEntry, which builds no parameters and parses the
 * reply with MyPodinParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 获取我的入住信息
 */
public class MyPodinRequest implements Request {
    private PodinnActivity activity;

    public MyPodinRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Null rather than an empty map; readers of the parameters must handle null.
        return null;
    }

    @Override
    public String getMethodName() {
        return "GetMemberEntry";
    }

    @Override
    public Parser getParser() {
        // Each call creates a new MyPodinParser.
        return new MyPodinParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

}
