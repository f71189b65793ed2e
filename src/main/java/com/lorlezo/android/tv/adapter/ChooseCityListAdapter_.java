package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class ChooseCityListAdapter_
    extends ChooseCityListAdapter
{

    private Context context_;

    private ChooseCityListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static ChooseCityListAdapter_ getInstance_(Context context) {
        return new ChooseCityListAdapter_(context);
    }

    private void init_() {
    }

}
