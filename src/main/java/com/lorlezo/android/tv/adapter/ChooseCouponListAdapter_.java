package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class ChooseCouponListAdapter_
    extends ChooseCouponListAdapter
{

    private Context context_;

    private ChooseCouponListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static ChooseCouponListAdapter_ getInstance_(Context context) {
        return new ChooseCouponListAdapter_(context);
    }

    private void init_() {
    }

}
