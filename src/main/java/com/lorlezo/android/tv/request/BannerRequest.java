/*
 * Builds the banner-ad call: remote method GetMobileAd with an ad type and a JSON data type, its
 * reply handled by BannerParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.BannerParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 广告信息
 */
public class BannerRequest implements Request {

    /**
     * Sent as the adType parameter unless setAdType replaces it before getParams runs.
     */
    private String adType = "35";
    private PodinnActivity activity;

    public BannerRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    public void setAdType(String adType) {
        this.adType = adType;
    }

    @Override
    public HashMap<String, String> getParams() {
        // A new map is built on each call; dataType is fixed at json, and only adType can vary.
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("adType", adType);
        hm.put("dataType", "json");

        return hm;
    }

    @Override
    public String getMethodName() {
        return "GetMobileAd";
    }

    @Override
    public Parser getParser() {
        return new BannerParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
