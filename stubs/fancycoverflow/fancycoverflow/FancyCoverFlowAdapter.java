/*
 * Stand-in for the FancyCoverFlow library (not served by a registry here), written from its
 * callers: an adapter whose subclasses build their items in getCoverFlowItem.
 */
package fancycoverflow;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public abstract class FancyCoverFlowAdapter extends BaseAdapter {

	@Override
	public View getView(int position, View reusableView, ViewGroup parent) {
		// Unlike the library, which wraps the item, this returns it as is.
		return getCoverFlowItem(position, reusableView, parent);
	}

	public abstract View getCoverFlowItem(int position, View reusableView, ViewGroup parent);
}
