package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class MySelfPriceListAdapter_
    extends MySelfPriceListAdapter
{

    private Context context_;

    private MySelfPriceListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing here.
     */
    public static MySelfPriceListAdapter_ getInstance_(Context context) {
        return new MySelfPriceListAdapter_(context);
    }

    private void init_() {
    }

}
