/*
 * Supplies a three-page fragment pager. getPageTitle maps each position to a string resource, and
 * getItem builds the matching list fragment with an empty argument Bundle. The base
 * FragmentPagerAdapter calls getItem only when that page's fragment is not already held by its
 * FragmentManager.
 */
package com.lorlezo.android.tv.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lorlezo.android.tv.R;

public class BootstrapPagerAdapter extends FragmentPagerAdapter {

	private final Resources resources;

	public BootstrapPagerAdapter(Resources resources,
			FragmentManager fragmentManager) {
		super(fragmentManager);

		this.resources = resources;
	}

	@Override
	public int getCount() {
		// Must match the number of cases in getPageTitle and getItem; any position past those
		// cases gets a null title and a null fragment.
		return 3;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
		case 0:
			return resources.getString(R.string.page_news);
		case 1:
			return resources.getString(R.string.page_users);
		case 2:
			return resources.getString(R.string.page_checkins);
		}
		return null;
	}

	@Override
	public Fragment getItem(int position) {
		ItemListFragment fragment = null;
		Bundle args = new Bundle();

		switch (position) {
		case 0:
			fragment = new NewsListFragment();
			fragment.setArguments(args);
			break;
		case 1:
			fragment = new UserListFragment();
			fragment.setArguments(args);
			break;
		case 2:
			fragment = new CheckInsListFragment();
			fragment.setArguments(args);
			break;
		}

		return fragment;
	}
}
