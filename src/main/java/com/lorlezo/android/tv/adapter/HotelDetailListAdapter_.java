package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class HotelDetailListAdapter_
    extends HotelDetailListAdapter
{

    private Context context_;

    private HotelDetailListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static HotelDetailListAdapter_ getInstance_(Context context) {
        return new HotelDetailListAdapter_(context);
    }

    private void init_() {

    }

}
