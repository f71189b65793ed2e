/*
 * Two-text row: setTexts writes one string into each of leftText and rightText.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ListItemView extends RelativeLayout {
    /**
     * Not assigned here. Both fields must be set, for example by a subclass, before setTexts is
     * called, or it throws NullPointerException.
     */
    protected TextView leftText;
    protected TextView rightText;

    public ListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String leftText, String rightText) {
        this.leftText.setText(leftText);
        this.rightText.setText(rightText);
    }

}
