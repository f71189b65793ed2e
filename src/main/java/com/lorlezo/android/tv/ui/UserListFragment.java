package com.lorlezo.android.tv.ui;

/**
 * Scaffold that no screen reaches: a page of BootstrapPagerAdapter.
 */
public class UserListFragment extends ItemListFragment {
}
