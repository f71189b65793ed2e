/*
 * Describes the city-list call to remote method GetCitys, with no parameters and CitiesParser for
 * the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.CitiesParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 城市列表
 */
public class CitiesRequest implements Request {

    private PodinnActivity activity;

    public CitiesRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // No parameters are built; the result is null, not an empty map.
        return null;
    }

    @Override
    public String getMethodName() {
        return "GetCitys";
    }

    @Override
    public Parser getParser() {
        // A new CitiesParser is made each time getParser is called.
        return new CitiesParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
