/*
 * Lists the member's cards, binding each CardsBean together with one memberCode shared by all
 * rows. updateCardListBeans replaces both at once and keeps the caller's list reference. getView
 * reuses a recycled row when given one and otherwise builds a new one through the generated view
 * class.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.CardsBean;
import com.lorlezo.android.tv.views.ChooseMemberCardListItemView;
import com.lorlezo.android.tv.views.ChooseMemberCardListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;
import java.util.List;

@EBean
public class ChooseMemberCardListAdapter extends BaseAdapter {

    List<CardsBean> cardsBeans = new ArrayList<>();
    /**
     * Null until the first update, and passed unchanged to every row's bind.
     */
    String memberCode;

    public void updateCardListBeans(List<CardsBean> cardsBeans,String memberCode) {
        this.cardsBeans = cardsBeans;
        this.memberCode= memberCode;
    }

    @Override
    public int getCount() {
        return cardsBeans.size();
    }

    @Override
    public CardsBean getItem(int i) {
        return this.cardsBeans.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change meaning whenever the list is replaced.
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        ChooseMemberCardListItemView chooseMemberCardListItemView;

        if (null == reuseableView) {
            chooseMemberCardListItemView = ChooseMemberCardListItemView_.build(viewGroup.getContext());
        } else {
            chooseMemberCardListItemView = (ChooseMemberCardListItemView) reuseableView;
        }

        chooseMemberCardListItemView.bind(getItem(i),memberCode);

        return chooseMemberCardListItemView;
    }
}
