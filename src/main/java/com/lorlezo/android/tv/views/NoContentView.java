/*
 * View holding one message text, built from the no_content_view layout; setNoContentText replaces
 * the message once the layout is inflated.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.no_content_view)
public class NoContentView extends RelativeLayout {

	public NoContentView(Context context) {
		super(context);
		this.context = context;
	}

	/**
	 * Used when the view is created from XML. Unlike the other constructor, it does not store the
	 * context, so that field stays null.
	 */
	public NoContentView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	Context context;

	@ViewById
	TextView noContentText;

	public void setNoContentText(String noContentString) {

		noContentText.setText(noContentString);
	}

}
