/*
 * Names the LoadMySelfPrice call for one page of privilege vouchers and supplies a new
 * MyselfPriceListParser on each call, so no parse state carries over between pages.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.MyselfPriceListParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 我的特权券
 */
public class MyselfPriceListRequest implements Request {
    private PodinnActivity activity;
    /**
     * The page number travels as text; the caller formats it, and nothing here checks that it is
     * numeric.
     */
    private String pageIndex;

    public MyselfPriceListRequest(PodinnActivity activity, String pageIndex) {
        this.activity = activity;
        this.pageIndex = pageIndex;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("pageIndex", pageIndex);
        return map;
    }

    @Override
    public String getMethodName() {
        return "LoadMySelfPrice";
    }

    @Override
    public Parser getParser() {
        return new MyselfPriceListParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
