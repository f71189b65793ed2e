package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class MyCardListAdapter_
    extends MyCardListAdapter
{

    private Context context_;

    private MyCardListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static MyCardListAdapter_ getInstance_(Context context) {
        return new MyCardListAdapter_(context);
    }

    private void init_() {

    }

}
