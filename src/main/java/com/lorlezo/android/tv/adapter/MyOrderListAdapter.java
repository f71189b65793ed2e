/*
 * Lists the user's orders, one MyOrderListItemView per MyOrderManagerBean. updateMyOrderListBeans
 * replaces the list wholesale. getView builds or recycles a row and binds it to the order at that
 * position.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.views.MyOrderListItemView;
import com.lorlezo.android.tv.views.MyOrderListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;

@EBean
public class MyOrderListAdapter extends BaseAdapter {

    private ArrayList<MyOrderManagerBean> myordermanagerlist = new ArrayList<>();

    /**
     * Stores the caller's list rather than a copy, so later changes the caller makes to it show up
     * here too.
     */
    public void updateMyOrderListBeans(ArrayList<MyOrderManagerBean> myordermanagerlist) {
        this.myordermanagerlist = myordermanagerlist;
    }

    @Override
    public int getCount() {
        return this.myordermanagerlist.size();
    }

    @Override
    public MyOrderManagerBean getItem(int i) {
        return this.myordermanagerlist.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        MyOrderListItemView myOrderListItemView;

        if (null == reuseableView) {
            myOrderListItemView = MyOrderListItemView_.build(viewGroup.getContext());
        } else {
            myOrderListItemView = (MyOrderListItemView) reuseableView;
        }

        myOrderListItemView.bind(getItem(i));

        return myOrderListItemView;
    }
}
