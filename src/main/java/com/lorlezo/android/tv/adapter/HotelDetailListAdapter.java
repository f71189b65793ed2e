/*
 * Shows one row per price in a hotel detail result, pairing each price with the detail entry at
 * the same index. The whole result is held as one bean set by updatehotelDetailListBean. Every
 * count, item and row lookup reads its lists afresh.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfo3Bean;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.views.HotelDetailListItemView;
import com.lorlezo.android.tv.views.HotelDetailListItemView_;

import org.androidannotations.annotations.EBean;

@EBean
public class HotelDetailListAdapter extends BaseAdapter {

    /**
     * Null until the first update, so the adapter must not be asked for its count before then.
     */
    private LoadHotelDetailPriceInfo3Bean loadHotelDetailPriceInfo3Bean;

    public void updatehotelDetailListBean(LoadHotelDetailPriceInfo3Bean loadHotelDetailPriceInfo3Bean) {
        this.loadHotelDetailPriceInfo3Bean = loadHotelDetailPriceInfo3Bean;
    }

    @Override
    public int getCount() {
        return   this.loadHotelDetailPriceInfo3Bean.getPrices().size();
    }

    @Override
    public LoadHotelDetailPriceInfoBean getItem(int i) {
        return this.loadHotelDetailPriceInfo3Bean.getPrices().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        HotelDetailListItemView hotelDetailListItemView;

        if (null == reuseableView) {
            hotelDetailListItemView = HotelDetailListItemView_.build(viewGroup.getContext());
        } else {
            hotelDetailListItemView = (HotelDetailListItemView) reuseableView;
        }

        // Details are indexed by the price position, so the details list needs at least as many
        // entries as prices: with three prices and two details, row 2 throws.
        hotelDetailListItemView.bind(this.loadHotelDetailPriceInfo3Bean.getPrices().get(i),this.loadHotelDetailPriceInfo3Bean.getDetails().get(i));
        return hotelDetailListItemView;
    }
}
