/*
 * Booking search screen: it shows the chosen city and the check-in and check-out dates, lets the
 * user change them through dialogs, and opens the hotel list. The dates live in PodinnDefault,
 * which is seeded with the server time fetched at startup. refreshTimeShow redraws them whenever
 * the time dialog or TimeTools reports a change. The city lives in defaultMap, which is loaded
 * from PodinnDefault and written back to it. Tapping the city row fetches the city list, and
 * onDataResult opens the choice dialog with that list.
 */
package com.lorlezo.android.tv.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.City;
import com.lorlezo.android.tv.fragments.ChooseCityDialogFragment;
import com.lorlezo.android.tv.fragments.ChooseCityDialogFragment_;
import com.lorlezo.android.tv.fragments.ChooseTimeDialogFragment;
import com.lorlezo.android.tv.fragments.ChooseTimeDialogFragment_;
import com.lorlezo.android.tv.parsers.CitiesParser;
import com.lorlezo.android.tv.request.CitiesRequest;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.tools.TimeTools;
import com.lorlezo.android.tv.webservice.UpdateServerTime;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.HashMap;

@EActivity(R.layout.pod_book_widget)
public class PodBookActivity extends PodinnActivity implements
		ChooseCityDialogFragment.ChooseCityDialogListener,
		ChooseTimeDialogFragment.ChooseTimeDialogListener,
		TimeTools.TimeToolNotify {
	@ViewById
	View cityLayout;
	@ViewById
	View timeLayout;
	@ViewById
	TextView cityName;
	@ViewById
	TextView checkinTime;
	@ViewById
	TextView checkoutTime;
	@ViewById
	TextView totalNight;
	@ViewById
	TextView checkinWeek;
	@ViewById
	TextView checkoutWeek;
	@ViewById
	Button searchNowButton;
	
	/**
	 * Default city stored under string keys ("cityName", "cityID", "areaName", "areaID",
	 * "areaType"); the city dialog callback edits it, and a search persists it.
	 */
	private HashMap<String, String> defaultMap;
	private TimeTools timeTools;

	@AfterViews
	void initBookActivity() {
		// requestTime runs first so the loading dialog covers the wait; the date labels stay unset
		// until the server time arrives and timeNotify calls refreshTimeShow.
		requestTime();
		timeTools = new TimeTools(this);
		timeTools.setTimeToolNotify(this);
		defaultMap = PodinnDefault.getDefaultCity(this);
		cityName.setText(defaultMap.get("cityName"));
	}

	private void requestTime() {
		showLoadingDialog();
		UpdateServerTime serverTime = UpdateServerTime.getInstance();
		serverTime.setNotify(new UpdateServerTime.TimeNotify() {
			@Override
			public void timeNotify(long time) {
				dismissLoadingDialog();
				// initTime must run before refreshTimeShow, because every date label is read from
				// the stored time.
				PodinnDefault.initTime(time);
				refreshTimeShow();
			}
		});
		serverTime.execute((Void) null);
	}

	private void refreshTimeShow() {
		checkinTime.setText(PodinnDefault.getInDayAndMonth2());
		checkoutTime.setText(PodinnDefault.getLeaveDayAndMonth2());
		totalNight.setText(PodinnDefault.betweenDay());
		checkinWeek.setText(PodinnDefault.getInWeek());
		checkoutWeek.setText(PodinnDefault.getLeaveWeek());
	}

	/**
	 * get city infomation
	 */
	@Override
	public void onDataResult(Object object) {
		// The loading dialog is closed for any result, but only a CitiesParser result opens the
		// city dialog.
		dismissLoadingDialog();
		if (object instanceof CitiesParser) {
			dismissLoadingDialog();
			CitiesParser citiesParser = (CitiesParser) object;
			ArrayList<City> cities = citiesParser.getCities();
			ChooseCityDialogFragment cityDialogFragment = ChooseCityDialogFragment_
					.builder().cities(cities).build();
			cityDialogFragment.show(getSupportFragmentManager(),
					"ChooseCityDialogFragment");
		}
	}

	@Click
	void cityLayout() {
		requestCities();
		countEvent("BOOK_CITY_INFO");
	}
	
	private void requestCities() {
		showLoadingDialog();
		WebServiceUtil weUtil = WebServiceUtil.getInstance();
		CitiesRequest citiesRequest = new CitiesRequest(this);
		weUtil.setRequest(citiesRequest);
		weUtil.execute((Void) null);
	}

	@Click
	void timeLayout() {
		// The dialog edits the dates held in PodinnDefault, and its confirm callback
		// onChooseTimeDialogSureButtonClick redraws the labels.
		ChooseTimeDialogFragment timeDialogFragment = ChooseTimeDialogFragment_
				.builder().build();
		timeDialogFragment.show(getSupportFragmentManager(),
				"ChooseTimeDialogFragment");
	}

	@Click
	void searchNowButton() {
		// "-32" marks that no city has been chosen yet
		if ("-32".equals(defaultMap.get("cityID"))) {
			// The toast asks the user to choose a city; nothing is saved and no screen starts.
			Toast.makeText(this, "请选择城市", Toast.LENGTH_SHORT).show();
		} else {
			countEvent("BOOK_SEARCH_INFO");
			// The current city and area are persisted before the hotel list opens.
			PodinnDefault.setDefaultCity(this, defaultMap);
			PodHotelListActivity_.intent(this).start();
		}
	}

	@Override
	public void refreshUI() {
		refreshTimeShow();
	}

	@Override
	public void onChooseTimeDialogSureButtonClick() {
		refreshTimeShow();
	}

	@Override
	public void onChooseCityDialogSureItemClick(City city) {
		// Choosing a new city resets the area to the default area name with ID "0" and type "0",
		// so an area from the previous city is not carried over; the map is then saved and the new
		// name shown at once.
		defaultMap.put("cityName", city.getCityName());
		defaultMap.put("cityID", city.getCityId());
		defaultMap.put("areaName", getString(R.string.default_area));
		defaultMap.put("areaID", "0");
		defaultMap.put("areaType", "0");
		PodinnDefault.setDefaultCity(this, defaultMap);
		cityName.setText(defaultMap.get("cityName"));
	}

}
