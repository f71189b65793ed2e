/*
 * Lists hotels, one HotelListItemView per HotelListBean, from a list that updatehotelListBeans
 * swaps in by reference. It also records a selected position and triggers a redraw when that
 * position is set. Each row is built or recycled and then bound to the bean at its position.
 */
package com.lorlezo.android.tv.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.HotelListBean;
import com.lorlezo.android.tv.views.HotelListItemView;
import com.lorlezo.android.tv.views.HotelListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

@EBean
public class HotelListAdapter extends BaseAdapter {

    List<HotelListBean> hotelListBeans = new ArrayList<>();

    public void updatehotelListBeans(List<HotelListBean> hotelListBeans) {
        this.hotelListBeans = hotelListBeans;
    }

    /**
     * Starts at -1, before any position has been set.
     */
    private int selectedPos = -1;

    public void setSelectedPosition(int pos) {
        selectedPos = pos;
        // 刷新listview的显示
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Logs the size at error level on every count query.
        Log.e("jdoe", "getCount:"+hotelListBeans.size());
        return hotelListBeans.size();
    }

    @Override
    public HotelListBean getItem(int i) {
        return this.hotelListBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        HotelListItemView hotelListItemView;

        if (null == reuseableView) {
            hotelListItemView = HotelListItemView_.build(viewGroup.getContext());
        } else {
            hotelListItemView = (HotelListItemView) reuseableView;
        }

        // Binding runs for new and recycled rows alike, so a reused view is refilled with the bean
        // for this position.
        hotelListItemView.bind(getItem(i));

        return hotelListItemView;
    }
}
