/*
 * Describes the log-out call to remote method LoginOut2, which takes no parameters and whose reply
 * goes to PublicStringParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.PublicStringParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 退出登录
 */
public class CanceledRequest implements Request {
    private PodinnActivity activity;

    public CanceledRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // No map is built, so this returns null rather than an empty map; code reading the
        // parameters must allow for null.
        return null;
    }

    @Override
    public String getMethodName() {
        return "LoginOut2";
    }

    @Override
    public Parser getParser() {
        return new PublicStringParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

}
