/*
 * Carries the MobileRegister form fields into the service call and picks RegisterParser for the
 * reply. All values are kept exactly as given at construction. Nothing here trims or checks them,
 * so any validation of mobile, password and code must happen before the request is built.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.RegisterParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

/**
 * 手机注册
 */
public class RegisterRequest implements Request {
    private PodinnActivity activity;
    private String mobile;
    private String name;
    private String password;
    private String code;
    private String email;

    public RegisterRequest(PodinnActivity activity, String mobile, String name, String password,
                           String code, String email) {
        this.activity = activity;
        this.mobile = mobile;
        this.name = name;
        this.password = password;
        this.code = code;
        this.email = email;
    }

    @Override
    public HashMap<String, String> getParams() {
        // Every field goes into the map even when it is null or empty; the service, not this
        // class, decides which fields are required.
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("mobile", mobile);
        map.put("name", name);
        map.put("password", password);
        // the code the service sent to the mobile by SMS
        map.put("code", code);
        map.put("email", email);
        return map;
    }

    @Override
    public String getMethodName() {
        return "MobileRegister";
    }

    @Override
    public Parser getParser() {
        return new RegisterParser();
    }

    @Override
    public PodinnActivity getActivity() {
        return activity;
    }
}
