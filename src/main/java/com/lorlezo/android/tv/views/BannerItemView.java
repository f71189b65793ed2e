/*
 * Shows one banner picture: bind asks Picasso to load the bean's picture path into this ImageView,
 * and the nophoto drawable is displayed until the image arrives.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.ImageView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.BannerBean;
import com.squareup.picasso.Picasso;

import org.androidannotations.annotations.EView;

@EView
public class BannerItemView extends ImageView {

	public BannerItemView(Context context) {
		super(context);
		this.context = context;
		
	}

	/**
	 * Set in the constructor so that bind can pass it to Picasso.with.
	 */
	Context context;

	public void bind(BannerBean bannerBean) {
		
		Picasso.with(context).load(bannerBean.getPicPath())
		.placeholder(R.drawable.nophoto)
		.into(this);

	}
}
