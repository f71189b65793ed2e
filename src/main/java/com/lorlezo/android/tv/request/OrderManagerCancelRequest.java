/*
 * Describes the order-cancel call to remote method CancelOrder with order id, mobile number,
 * deposit amount and reason, reading the reply with PublicStringParser.
 */
package com.lorlezo.android.tv.request;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.parsers.PublicStringParser;
import com.lorlezo.android.tv.webservice.Parser;
import com.lorlezo.android.tv.webservice.Request;

import java.util.HashMap;

public class OrderManagerCancelRequest implements Request {
    private String orderId;
    private String mobile;
    private String depositMoney;
    private String cancelReason;

    private PodinnActivity activity;

    /**
     * mobile comes before orderId here; since both are strings, swapped arguments would compile
     * and go out under the wrong keys.
     */
    public OrderManagerCancelRequest(PodinnActivity activity, String mobile,
                                     String orderId, String depositMoney, String cancelReason) {
        this.activity = activity;
        this.mobile = mobile;
        this.orderId = orderId;
        this.depositMoney = depositMoney;
        this.cancelReason = cancelReason;
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("orderId", orderId);
        map.put("mobile", mobile);
        // Wire keys differ from field names: depositMoney is sent as DispoteMoney and cancelReason
        // as cancelReson, so the key strings, not the field names, decide what is sent.
        map.put("DispoteMoney", depositMoney);
        map.put("cancelReson", cancelReason);
        return map;
    }

    @Override
    public String getMethodName() {
        return "CancelOrder";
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
