/*
 * Describes the login call to remote method Login with user name, password and a travel-member
 * flag. The reply is read with PublicStringParser, the same parser the log-out and cancel-order
 * requests use.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.PublicStringParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 登录
 */
public class LoginRequest implements Request {

    private String userName;
    private String password;
    // 1:商旅 0:非商旅会员
    private String isTravel;

    private PodinnActivity activity;

    public LoginRequest(PodinnActivity activity, String userName, String password, boolean isTravel) {
        this.activity = activity;
        this.userName = userName;
        this.password = password;
        // The boolean becomes the string that is sent: true gives "1" and false gives "0".
        this.isTravel = isTravel ? "1" : "0";
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> hm = new HashMap<String, String>();
        hm.put("userName", userName);
        hm.put("password", password);
        // The key is IsTravel with a capital I, unlike the field name.
        hm.put("IsTravel", isTravel);

        return hm;
    }

    @Override
    public String getMethodName() {
        return "Login";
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
