package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class MyOrderListAdapter_
    extends MyOrderListAdapter
{

    private Context context_;

    private MyOrderListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static MyOrderListAdapter_ getInstance_(Context context) {
        return new MyOrderListAdapter_(context);
    }

    private void init_() {
    }

}
