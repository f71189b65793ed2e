package com.lorlezo.android.tv.adapter;

import android.content.Context;

public final class ChooseMemberCardListAdapter_
    extends ChooseMemberCardListAdapter
{

    private Context context_;

    private ChooseMemberCardListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new adapter; init_ runs but sets nothing.
     */
    public static ChooseMemberCardListAdapter_ getInstance_(Context context) {
        return new ChooseMemberCardListAdapter_(context);
    }

    private void init_() {
    }

}
