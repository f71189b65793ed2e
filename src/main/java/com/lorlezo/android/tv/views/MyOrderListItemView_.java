package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.TextView;

import com.lorlezo.android.tv.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * AndroidAnnotations subclass that inflates my_order_list_item and assigns the view fields; create
 * instances through build.
 */
public final class MyOrderListItemView_ extends MyOrderListItemView implements HasViews, OnViewChangedListener {

	private boolean alreadyInflated_ = false;

	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public MyOrderListItemView_(Context context) {
		super(context);
		init_();
	}

	/**
	 * A view made in code is never inflated from XML, so build calls onFinishInflate itself to
	 * load the layout.
	 */
	public static MyOrderListItemView build(Context context) {
		MyOrderListItemView_ instance = new MyOrderListItemView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		// The flag stops the layout being inflated twice if onFinishInflate runs again.
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			inflate(getContext(), R.layout.my_order_list_item, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	private void init_() {
		// Installs this view's notifier only while registering, then restores the previous one so
		// other views' registrations are unaffected.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Runs after inflation; until then all these fields are null.
		checkinTime = ((TextView) hasViews.findViewById(R.id.checkinTime));
		checkoutTime = ((TextView) hasViews.findViewById(R.id.checkoutTime));
		hotelName = ((TextView) hasViews.findViewById(R.id.hotelName));
		orderID = ((TextView) hasViews.findViewById(R.id.orderID));
		orderPrice = ((TextView) hasViews.findViewById(R.id.orderPrice));
		status = ((TextView) hasViews.findViewById(R.id.status));
	}

}
