/*
 * Feeds a list widget with City rows: updateCityListBeans swaps in the caller's list, getCount and
 * getItem read it by position, and getView binds the City at each position into a recycled or
 * newly built ChooseCityListItemView. The list is shared with the caller, so changes made on
 * either side show only after notifyDataSetChanged.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.City;
import com.lorlezo.android.tv.views.ChooseCityListItemView;
import com.lorlezo.android.tv.views.ChooseCityListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

/**
 * City picker cells, one ChooseCityListItemView per City.
 */
@EBean
public class ChooseCityListAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 before the first update instead of failing.
     */
    List<City> cities = new ArrayList<>();

    /**
     * Holds the caller's list by reference and does not redraw; call notifyDataSetChanged
     * afterwards.
     */
    public void updateCityListBeans(List<City> cities) {
        this.cities = cities;
    }

    @Override
    public int getCount() {
        return this.cities.size();
    }

    @Override
    public City getItem(int i) {
        return this.cities.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id points at a different city after the list
        // changes.
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        ChooseCityListItemView chooseCityListItemView;

        if (null == reuseableView) {
            chooseCityListItemView = ChooseCityListItemView_.build(viewGroup.getContext());
        } else {
            // A recycled view is cast without a check; getView only ever hands out
            // ChooseCityListItemView, so the cast holds.
            chooseCityListItemView = (ChooseCityListItemView) reuseableView;
        }

        chooseCityListItemView.bind(getItem(i));

        return chooseCityListItemView;
    }
}
