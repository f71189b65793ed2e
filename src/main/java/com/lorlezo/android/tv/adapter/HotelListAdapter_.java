package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class HotelListAdapter_
    extends HotelListAdapter
{

    private Context context_;

    private HotelListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static HotelListAdapter_ getInstance_(Context context) {
        return new HotelListAdapter_(context);
    }

    private void init_() {
    }

}
