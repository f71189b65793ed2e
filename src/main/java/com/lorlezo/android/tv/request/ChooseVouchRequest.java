/*
 * Describes the voucher-loading call to remote method LoadVoucher, with no parameters and a
 * ChooseVouchParser for its reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.ChooseVouchParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 选择代金卷
 */
public class ChooseVouchRequest implements Request {

    private PodinnActivity activity;

    public ChooseVouchRequest(PodinnActivity activity) {
        this.activity = activity;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Returns null, not an empty map, so anyone reading the parameters has to handle null.
        return null;
    }

    @Override
    public String getMethodName() {
        return "LoadVoucher";
    }

    @Override
    public Parser getParser() {
        // Each getParser call makes a new ChooseVouchParser instance.
        return new ChooseVouchParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }

}
