/*
 * Describes the call to remote method GetLoginMemID, which builds no parameters and passes its
 * reply to GetLoginMemIDParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.GetLoginMemIDParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 获取编号
 */
public class GetLoginMemIDRequest implements Request {
    private PodinnActivity activity;

    public GetLoginMemIDRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Null, not an empty map, stands for "no parameters" here, as in the other parameterless
        // requests.
        return null;
    }

    @Override
    public String getMethodName() {
        return "GetLoginMemID";
    }

    @Override
    public Parser getParser() {
        // Each call returns a new parser instance.
        return new GetLoginMemIDParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
