/*
 * Describes the card query to remote method LoadCardsWithFenAndMoney asking for json, with
 * CardsParser reading the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.CardsParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 九子卡查询
 */
public class LoadCardsRequest implements Request {
    private PodinnActivity activity;

    public LoadCardsRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // MyMemberCardRequest calls the same remote method but with dataType xml and
        // MyMemberParser; this class asks for json and pairs it with CardsParser.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("dataType", "json");

        return map;
    }

    @Override
    public String getMethodName() {
        return "LoadCardsWithFenAndMoney";
    }

    @Override
    public Parser getParser() {
        return new CardsParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
