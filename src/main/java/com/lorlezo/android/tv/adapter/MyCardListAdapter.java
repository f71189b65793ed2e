/*
 * Lists the user's member cards, one MyCardListItemView per MyMemberCardBean.
 * updateMyCardListBeans swaps in the caller's list by reference. getView reuses a recycled row
 * when the list offers one and otherwise builds a fresh row through the generated view class, then
 * binds it to the bean at that position.
 */
package com.lorlezo.android.tv.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorlezo.android.tv.bean.MyMemberCardBean;
import com.lorlezo.android.tv.views.MyCardListItemView;
import com.lorlezo.android.tv.views.MyCardListItemView_;

import org.androidannotations.annotations.EBean;

import java.util.ArrayList;

@EBean
public class MyCardListAdapter extends BaseAdapter {


    private ArrayList<MyMemberCardBean> myMemberCardList = new ArrayList<>();

    /**
     * The list must not be null, as getCount calls size on it directly.
     */
    public void updateMyCardListBeans(ArrayList<MyMemberCardBean> myMemberCardList) {
        this.myMemberCardList = myMemberCardList;
    }

    @Override
    public int getCount() {
        return this.myMemberCardList.size();
    }

    @Override
    public MyMemberCardBean getItem(int i) {
        return this.myMemberCardList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View reuseableView, ViewGroup viewGroup) {
        MyCardListItemView myCardsItemView;

        if (null == reuseableView) {
            myCardsItemView = MyCardListItemView_.build(viewGroup.getContext());
        } else {
            myCardsItemView = (MyCardListItemView) reuseableView;
        }

        myCardsItemView.bind(getItem(i));

        return myCardsItemView;
    }
}
