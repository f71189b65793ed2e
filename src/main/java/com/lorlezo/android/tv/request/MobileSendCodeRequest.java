/*
 * Describes the verification-code call to remote method MobileSendCode for one mobile number, with
 * MobileSendCodeParser reading the reply.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.MobileSendCodeParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 获取验证码信息
 */
public class MobileSendCodeRequest implements Request {
    private PodinnActivity activity;
    private String mobile;

    public MobileSendCodeRequest(PodinnActivity activity, String mobile) {
        this.activity = activity;
        this.mobile = mobile;
    }

    @Override
    public HashMap<String, String> getParams() {
        // A new map is built per call, holding just these two entries.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        // isCheckMobile is always "1"; only the mobile number varies, and it is sent exactly as
        // given to the constructor.
        map.put("isCheckMobile", "1");
        return map;
    }

    @Override
    public String getMethodName() {
        return "MobileSendCode";
    }

    @Override
    public Parser getParser() {
        return new MobileSendCodeParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
