/*
 * Lists price entries, one MySelfPriceListItemView per MyselfPriceListBean, from a list swapped in
 * by updateSelfPriceListBeans. A row is recycled when the list offers a view and is built through
 * the generated view class otherwise. It is then bound to the entry at its position.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.MyselfPriceListBean;
import com.lorlezo.android.tv.views.MySelfPriceListItemView;
import com.lorlezo.android.tv.views.MySelfPriceListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

@EBean
public class MySelfPriceListAdapter extends BaseAdapter {


    List<MyselfPriceListBean> myselfpriceList = new ArrayList<>();

    public void updateSelfPriceListBeans(List<MyselfPriceListBean> myselfpriceList) {
        this.myselfpriceList = myselfpriceList;
    }

    @Override
    public int getCount() {
        return this.myselfpriceList.size();
    }

    @Override
    public MyselfPriceListBean getItem(int i) {
        // A position outside the list size throws.
        return this.myselfpriceList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        MySelfPriceListItemView mySelfPriceListItemView;

        // A recycled view is cast without a check, so the list must only hand back rows made by
        // this adapter.
        if (null == reuseableView) {
            mySelfPriceListItemView = MySelfPriceListItemView_.build(viewGroup.getContext());
        } else {
            mySelfPriceListItemView = (MySelfPriceListItemView) reuseableView;
        }

        mySelfPriceListItemView.bind(getItem(i));

        return mySelfPriceListItemView;
    }
}
