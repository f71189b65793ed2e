/*
 * Plain holder of a city's id, name and princeName, set field by field by its parser; callers read
 * back the id and name through getters.
 */
package com.lorlezo.android.tv.bean;

import java.io.Serializable;

/**
 * A city from CitiesParser. Serializable because the list goes to ChooseCityDialogFragment as a
 * fragment argument.
 */
public class City implements Serializable {
	private String cityId;
	private String cityName;
	private String princeName;

	public String getCityId() {
		return cityId;
	}

	public void setCityId(String cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public void setPrinceName(String princeName) {
		this.princeName = princeName;
	}
}
