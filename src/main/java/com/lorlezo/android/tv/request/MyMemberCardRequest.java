/*
 * Describes the member-card query to remote method LoadCardsWithFenAndMoney asking for xml, with
 * MyMemberParser reading the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.MyMemberParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 获取我的九子卡信息
 */
public class MyMemberCardRequest implements Request {
    private PodinnActivity activity;

    public MyMemberCardRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        // LoadCardsRequest calls the same remote method with json and CardsParser; apart from the
        // activity, the two classes differ only in this value and in the parser.
        map.put("dataType", "xml");

        return map;
    }

    @Override
    public String getMethodName() {
        return "LoadCardsWithFenAndMoney";
    }

    @Override
    public Parser getParser() {
        return new MyMemberParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }


}
