/*
 * Manages the stay's check-in and check-out dates through two Calendar objects and a
 * SimpleDateFormat taken from PodinnApplication, so every caller reads and writes the same shared
 * instances. initTime sets check-in and puts check-out one day later. The formatting methods then
 * turn those calendars into day, month-with-weekday, MM-dd and full date strings, and count the
 * nights between them. The default city and area are read from and written to the "podinn"
 * SharedPreferences file. getInCalendar and getLeaveCalendar expose the live calendars, so changes
 * made through them show up in every later formatting call.
 */
package com.lorlezo.android.tv.tools;

import android.app.Activity;
import android.content.SharedPreferences;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.activity.PodinnApplication;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/*
 * 大部分时间相关的数据用该类进行管理
 */
public class PodinnDefault {
		static final Calendar inCalendar = PodinnApplication.inCalendar;
		static final Calendar leaveCalendar = PodinnApplication.leaveCalendar;
		static final SimpleDateFormat dateFormat = PodinnApplication.dateFormat;

	public static void initTime(long y) {
		inCalendar.setTimeInMillis(y);
		leaveCalendar.setTimeInMillis(inCalendar.getTimeInMillis());
		// Adding to DAY_OF_MONTH carries into month and year, so a check-in on 31 December gives a
		// check-out of 1 January of the next year.
		leaveCalendar.add(Calendar.DAY_OF_MONTH, 1);// 离店时间默认比入住多一天
	}

	public static HashMap<String, String> getDefaultCity(Activity act) {
		HashMap<String, String> map = new HashMap<String, String>();
		SharedPreferences sp = act.getSharedPreferences("podinn",
				Activity.MODE_PRIVATE);
		// Each key falls back to its own default when it is missing, so a partly saved city still
		// yields all five entries. cityID "-32" is returned unchanged when no city is stored.
		String cityName = sp.getString("cityName", "请选择城市");
		String cityID = sp.getString("cityID", "-32");
		String areaName = sp.getString("areaName",
				act.getString(R.string.default_area));
		String areaID = sp.getString("areaID", "0");
		String areaType = sp.getString("areaType", "0");

		map.put("cityName", cityName);
		map.put("areaType", areaType);
		map.put("cityID", cityID);
		map.put("areaName", areaName);
		map.put("areaID", areaID);
		return map;
	}

	public static void setDefaultCity(PodinnActivity act,
			HashMap<String, String> map) {
		// Writes every map entry under its own key, so keys beyond the five read by getDefaultCity
		// are stored too. commit writes synchronously before returning.
		SharedPreferences.Editor editor = act.getSharedPreferences("podinn", Activity.MODE_PRIVATE).edit();
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> me = it.next();
			editor.putString(me.getKey(), me.getValue());
		}
		editor.commit();
	}

	public static String getInDay() {
		int inDay = inCalendar.get(Calendar.DAY_OF_MONTH);
		// Pads to two digits: 5 becomes "05" and 17 stays "17".
		return inDay < 10 ? ("0" + inDay) : String.valueOf(inDay);

	}

	public static String getLeaveDay() {
		int leaveDay = leaveCalendar.get(Calendar.DAY_OF_MONTH);
		return leaveDay < 10 ? ("0" + leaveDay) : String.valueOf(leaveDay);
	}

	public static String getInDayAndMonth() {
		StringBuilder sb = new StringBuilder();
		// Calendar.MONTH is zero-based. addTime adds one before printing it.
		int m = inCalendar.get(Calendar.MONTH);
		addTime(sb, m, inCalendar);
		return sb.toString();
	}

	public static String getInDayAndMonth2() {
		StringBuilder sb = new StringBuilder();
		int m = inCalendar.get(Calendar.MONTH);
		// Calendar.DATE is the same field as DAY_OF_MONTH.
		int d = inCalendar.get(Calendar.DATE);
		addTime2(sb, m, d);
		return sb.toString();
	}

	public static String getLeaveDayAndMonth() {
		StringBuilder sb = new StringBuilder();
		int m = leaveCalendar.get(Calendar.MONTH);
		addTime(sb, m, leaveCalendar);
		return sb.toString();
	}

	public static String getLeaveDayAndMonth2() {
		StringBuilder sb = new StringBuilder();
		int m = leaveCalendar.get(Calendar.MONTH);
		int d = leaveCalendar.get(Calendar.DATE);
		addTime2(sb, m, d);
		return sb.toString();
	}

	public static String getInTime() {
		return dateFormat.format(inCalendar.getTimeInMillis());
	}

	public static String getLeaveTime() {
		return dateFormat.format(leaveCalendar.getTimeInMillis());
	}

	public static String betweenDay() {
		// Truncates the elapsed milliseconds to whole days. For example, check-in at 10:00 on day
		// 1 and check-out at 09:00 on day 3 is 47 hours, which gives "1".
		long between = (leaveCalendar.getTimeInMillis() - inCalendar
				.getTimeInMillis()) / 86400000L;
		return String.valueOf(between);
	}

	public static String betweenDay(String inDate, String outDate) {
		Calendar inCalendar_temp = Calendar.getInstance();
		Calendar leaveCalendar_temp = Calendar.getInstance();
		// Both strings must be yyyy-MM-dd. If inDate fails to parse, neither calendar is set; if
		// only outDate fails, the check-out calendar keeps the current time. Either way the count
		// is then measured against now.
		try {
			inCalendar_temp.setTime(new SimpleDateFormat("yyyy-MM-dd")
					.parse(inDate));
			leaveCalendar_temp.setTime(new SimpleDateFormat("yyyy-MM-dd")
					.parse(outDate));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		long between = (leaveCalendar_temp.getTimeInMillis() - inCalendar_temp
				.getTimeInMillis()) / 86400000L;
		return String.valueOf(between);
	}

	// 将日期转换成文本显示
	public static void addTime(StringBuilder sb, int m, Calendar calendar) {
		// m arrives zero-based, so 0 prints "01" and 11 prints "12". An input of 12 becomes 13 and
		// prints "01". The month is followed by "月", a newline and the weekday label, for example
		// "03月\n周二".
		m++;
		if (m < 10) {
			sb.append("0");
			sb.append(m);
		} else if (13 == m) {
			sb.append("01");
		} else {
			sb.append(m);
		}
		sb.append("月");
		sb.append("\n");
		sb.append(getWhereWeek(calendar));
	}

	public static String getWhereWeek(Calendar calendar) {
		String week = "无";
		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Any other value keeps "无".
		int w = calendar.get(Calendar.DAY_OF_WEEK);
		switch (w) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		}
		return week;
	}

	/**
	 * Pads month and day to two digits without a year: month 0 and day 5 give "01-05".
	 */
	private static void addTime2(StringBuilder sb, int m, int d) {
		m++;
		if (m < 10) {
			sb.append("0");
			sb.append(m);
		} else {
			sb.append(m);
		}
		sb.append("-");
		if (d < 10) {
			sb.append("0");
			sb.append(d);
		} else {
			sb.append(d);
		}
	}

	public static String getInWeek() {
		return week(inCalendar);
	}

	public static String getLeaveWeek() {
		return week(leaveCalendar);
	}

	/**
	 * Uses the same mapping as getWhereWeek.
	 */
	public static String week(Calendar cal) {
		String week = "无";
		int w = cal.get(Calendar.DAY_OF_WEEK);
		switch (w) {
		case 1:
			week = "周日";
			break;
		case 2:
			week = "周一";
			break;
		case 3:
			week = "周二";
			break;
		case 4:
			week = "周三";
			break;
		case 5:
			week = "周四";
			break;
		case 6:
			week = "周五";
			break;
		case 7:
			week = "周六";
			break;
		}
		return week;
	}

	/**
	 * Returns the shared instance, not a copy. TimeTools changes the check-out calendar through
	 * getLeaveCalendar.
	 */
	public static Calendar getInCalendar() {
		return inCalendar;
	}

	public static Calendar getLeaveCalendar() {
		return leaveCalendar;
	}
	
}
