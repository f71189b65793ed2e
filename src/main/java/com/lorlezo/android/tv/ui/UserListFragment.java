package com.lorlezo.android.tv.ui;

/**
 * A page of BootstrapPagerAdapter.
 */
public class UserListFragment extends ItemListFragment {
}
