/*
 * Lists the user's vouchers, one MyCouponListItemView per MyvouchBean, from a list that
 * updateCouponListBeans replaces by reference. Each row is a recycled view when one is offered or
 * a newly built one otherwise. The row is then bound to the voucher at its position.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.MyvouchBean;
import com.lorlezo.android.tv.views.MyCouponListItemView;
import com.lorlezo.android.tv.views.MyCouponListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

@EBean
public class MyCouponListAdapter extends BaseAdapter {


    List<MyvouchBean> myvouchlistall = new ArrayList<>();

    public void updateCouponListBeans(List<MyvouchBean> myvouchlistall) {
        this.myvouchlistall = myvouchlistall;
    }

    @Override
    public int getCount() {
        // Reads the current list each time, so a replaced list takes effect on the next count
        // query.
        return this.myvouchlistall.size();
    }

    @Override
    public MyvouchBean getItem(int i) {
        return this.myvouchlistall.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        MyCouponListItemView myCouponListItemView;

        if (null == reuseableView) {
            myCouponListItemView = MyCouponListItemView_.build(viewGroup.getContext());
        } else {
            myCouponListItemView = (MyCouponListItemView) reuseableView;
        }

        myCouponListItemView.bind(getItem(i));

        return myCouponListItemView;
    }
}
