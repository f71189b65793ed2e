/*
 * Describes the call to remote method LoadSelfPrice, which takes no parameters and hands its reply
 * to ChoosesepicvouchParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.ChoosesepicvouchParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 点评券
 */
public class ChoosesepicvouchRequest implements Request {
    private PodinnActivity activity;

    public ChoosesepicvouchRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Null rather than an empty map: no parameters are built, and readers of the parameters
        // must check for null.
        return null;
    }

    @Override
    public String getMethodName() {
        return "LoadSelfPrice";
    }

    @Override
    public Parser getParser() {
        // A new parser instance is created each time this is called.
        return new ChoosesepicvouchParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
