package com.lorlezo.android.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoContentView extends RelativeLayout {

	public NoContentView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * This constructor leaves context null.
	 */
	public NoContentView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	Context context;

	/**
	 * setNoContentText requires this to be assigned first.
	 */
	TextView noContentText;

	public void setNoContentText(String noContentString) {

		noContentText.setText(noContentString);
	}

}
