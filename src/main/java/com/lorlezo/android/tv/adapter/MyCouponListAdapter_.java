package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class MyCouponListAdapter_
    extends MyCouponListAdapter
{

    private Context context_;

    private MyCouponListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static MyCouponListAdapter_ getInstance_(Context context) {
        return new MyCouponListAdapter_(context);
    }

    private void init_() {

    }

}
