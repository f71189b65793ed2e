package com.lorlezo.android.tv.ui;

import android.support.v4.app.Fragment;

/**
 * Scaffold that no screen reaches: the kind of page BootstrapPagerAdapter shows.
 */
public class ItemListFragment extends Fragment {
}
