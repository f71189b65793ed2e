/*
 * Supplies a cover-flow carousel with one BannerItemView per BannerBean, read from a list that
 * updateBannerBeans replaces by reference. As an AndroidAnnotations bean, its generated subclass
 * fills the three dimension fields from dimension resources of the same names. getCoverFlowItem
 * applies them only when it builds a fresh view; a recycled view keeps its size, background and
 * padding and is just rebound.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.BannerBean;
import com.lorlezo.android.tv.views.BannerItemView;
import com.lorlezo.android.tv.views.BannerItemView_;

import fancycoverflow.FancyCoverFlow;
import fancycoverflow.FancyCoverFlowAdapter;

import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.res.DimensionRes;

import java.util.ArrayList;
import java.util.List;

@EBean
public class BannerAdapter extends FancyCoverFlowAdapter {

    List<BannerBean> bannerBeans = new ArrayList<>();

    public void updateBannerBeans(List<BannerBean> bannerBeans) {
        this.bannerBeans = bannerBeans;
    }

    @DimensionRes
    float banner_item_padding;
    @DimensionRes
    float banner_item_layout_height;
    @DimensionRes
    float banner_item_layout_width;

    @Override
    public View getCoverFlowItem(int i, View reuseableView, ViewGroup viewGroup) {
        BannerItemView bannerItemView;
        if (null == reuseableView) {
            bannerItemView = BannerItemView_.build(viewGroup.getContext());
            // Resource dimensions are floats in pixels and are cut to int here, so 12.7 becomes
            // 12.
            bannerItemView.setLayoutParams(new FancyCoverFlow.LayoutParams((int)banner_item_layout_width, (int)banner_item_layout_height));
            bannerItemView.setBackgroundResource(R.drawable.bg_home_banner_selector);
            bannerItemView.setPadding((int) banner_item_padding, (int) banner_item_padding, (int) banner_item_padding, (int) banner_item_padding);
            // Lets the selector background follow the parent's pressed, focused or selected state.
            bannerItemView.setDuplicateParentStateEnabled(true);
        } else {
            bannerItemView = (BannerItemView) reuseableView;
        }

        bannerItemView.bind(getItem(i));

        return bannerItemView;
    }

    @Override
    public int getCount() {
        return this.bannerBeans.size();
    }

    @Override
    public BannerBean getItem(int i) {
        return this.bannerBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }
}
