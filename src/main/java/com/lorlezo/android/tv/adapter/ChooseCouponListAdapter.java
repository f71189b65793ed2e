/*
 * Lists selectable coupon entries, drawing each row with the member-card row view and its
 * three-argument bind. updateCouponListBeans sets the list and the two codes together, and every
 * row receives those same two codes unchanged. A row drawn after an update therefore sees the new
 * list entry and the new pair of codes together.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.SelectListItem;
import com.lorlezo.android.tv.views.ChooseMemberCardListItemView;
import com.lorlezo.android.tv.views.ChooseMemberCardListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;

@EBean
public class ChooseCouponListAdapter extends BaseAdapter {

    private ArrayList<SelectListItem> allSelectListItem = new ArrayList<>();

    /**
     * Both codes stay null until the first update, and a null is passed straight to bind.
     */
    private String couponsCode = null;
    private String privilegeCode = null;

    public void updateCouponListBeans(ArrayList<SelectListItem> allSelectListItem, String couponsCode, String privilegeCode) {
        this.allSelectListItem = allSelectListItem;
        this.couponsCode = couponsCode;
        this.privilegeCode = privilegeCode;
    }

    @Override
    public int getCount() {
        return allSelectListItem.size();
    }

    @Override
    public SelectListItem getItem(int i) {
        return this.allSelectListItem.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        ChooseMemberCardListItemView chooseMemberCardListItemView;

        // Recycled rows are cast without a check, so the list must only hand back views made by
        // this adapter.
        if (null == reuseableView) {
            chooseMemberCardListItemView = ChooseMemberCardListItemView_.build(viewGroup.getContext());
        } else {
            chooseMemberCardListItemView = (ChooseMemberCardListItemView) reuseableView;
        }

        chooseMemberCardListItemView.bind(getItem(i),couponsCode,privilegeCode);

        return chooseMemberCardListItemView;
    }
}
