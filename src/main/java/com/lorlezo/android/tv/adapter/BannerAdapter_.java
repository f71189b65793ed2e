package com.lorlezo.android.tv.adapter;

import android.content.Context;
import android.content.res.Resources;

import com.lorlezo.android.tv.R;

public final class BannerAdapter_
    extends BannerAdapter
{

    private Context context_;

    private BannerAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Every call builds a new adapter; nothing is shared between callers.
     */
    public static BannerAdapter_ getInstance_(Context context) {
        return new BannerAdapter_(context);
    }

    /**
     * Runs from the constructor, so the pixel sizes are set before any banner view is built.
     */
    private void init_() {
        Resources resources_ = context_.getResources();
        banner_item_padding = resources_.getDimension(R.dimen.banner_item_padding);
        banner_item_layout_height = resources_.getDimension(R.dimen.banner_item_layout_height);
        banner_item_layout_width = resources_.getDimension(R.dimen.banner_item_layout_width);
    }

}
