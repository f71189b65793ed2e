/*
 * Row for a city list, built from the choose_city_list_item layout, whose bind writes the city's
 * name into its text field.
 */
package com.lorlezo.android.tv.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.City;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.choose_city_list_item)
public class ChooseCityListItemView extends RelativeLayout {

	public ChooseCityListItemView(Context context) {
		super(context);
		this.context = context;
			}

	Context context;
	/**
	 * AndroidAnnotations fills this in from the inflated layout, so bind must not run before the
	 * layout is inflated.
	 */
	@ViewById
	TextView cityText;
	
	
	public void bind(City city) {
		
		cityText.setText(city.getCityName());
	}
}
