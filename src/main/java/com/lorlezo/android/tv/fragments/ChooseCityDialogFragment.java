/*
 * Lets the user pick one City from a list passed as a fragment argument. AndroidAnnotations
 * injects the grid, the adapter bean and the cities argument, then calls initChooseCityDialog once
 * the views exist so it can fill the grid. The hosting activity must implement
 * ChooseCityDialogListener, which onAttach checks. A tap on a cell sends that City to the host and
 * closes the dialog.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.GridView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.ChooseCityListAdapter;
import com.lorlezo.android.tv.bean.City;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment
public class ChooseCityDialogFragment extends DialogFragment {

	public interface ChooseCityDialogListener {
		public void onChooseCityDialogSureItemClick(City city);
	}

	ChooseCityDialogListener mListener;

	@ViewById
	GridView gridView;

	@Bean
	ChooseCityListAdapter chooseCityListAdapter;

	@FragmentArg
	ArrayList<City> cities;

	@AfterViews
	void initChooseCityDialog() {
		chooseCityListAdapter.updateCityListBeans(cities);
		gridView.setAdapter(chooseCityListAdapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// Fails at attach time with a clearer message when the host activity does not
			// implement the callback, rather than leaving a null listener that would fail at the
			// first tap.
			mListener = (ChooseCityDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ChooseCityDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.choose_city_dialog, container,
				false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(),R.style.CustomLargeDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@ItemClick
	void gridViewItemClicked(City city) {
		mListener.onChooseCityDialogSureItemClick(city);
		dismiss();
	}
}
