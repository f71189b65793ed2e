package com.lorlezo.android.tv.ui;

import android.support.v4.app.Fragment;

/**
 * The kind of page BootstrapPagerAdapter shows.
 */
public class ItemListFragment extends Fragment {
}
