/*
 * Lets the user pick check-in and check-out dates in DatePickerDialogs that open on
 * PodinnDefault's shared calendars. isOk first checks each picked date against
 * UpdateServerTime.serverTime. A valid check-in resets both dates through initTime, while a valid
 * check-out must also fall one to seven days after check-in. After a change the optional
 * TimeToolNotify is told to refresh, so setTimeToolNotify must be called before a pick for that
 * callback to run.
 */
package com.lorlezo.android.tv.tools;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.Toast;

import com.lorlezo.android.tv.activity.PodinnActivity;
import com.lorlezo.android.tv.webservice.UpdateServerTime;

import java.util.Calendar;

public class TimeTools {
	private PodinnActivity act;
	private TimeToolNotify timeToolNotify;
	private DatePickerDialog datePickerDialog;

	public TimeTools(PodinnActivity act) {
		this.act = act;

	}

	public void setTimeToolNotify(TimeToolNotify timeToolNotify) {
		this.timeToolNotify = timeToolNotify;

	}

	// 设置入住时间
	public void setEntryTime(final boolean isEarly) {
		Calendar inC = PodinnDefault.getInCalendar();
		datePickerDialog = new DatePickerDialog(act,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						if (isOk(year, monthOfYear, dayOfMonth, 44, isEarly)) {

							Calendar futureCalendar = Calendar.getInstance();
							// set keeps the current clock time from getInstance, so the new
							// check-in carries that time of day rather than midnight.
							futureCalendar.set(year, monthOfYear, dayOfMonth);
							PodinnDefault.initTime(futureCalendar
									.getTimeInMillis());
							if (timeToolNotify != null) {
								timeToolNotify.refreshUI();
							}

						}
					}
				}, inC.get(Calendar.YEAR), inC.get(Calendar.MONTH),
				inC.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();

	}

	// 设置离店时间
	public void setLeaveTime(final boolean isEarly) {
		Calendar leaveC = PodinnDefault.getLeaveCalendar();
		datePickerDialog = new DatePickerDialog(act,
				new DatePickerDialog.OnDateSetListener() {

					@Override
					public void onDateSet(DatePicker view, int year,
							int monthOfYear, int dayOfMonth) {

						if (isOk(year, monthOfYear, dayOfMonth, 45, isEarly)) {
							Calendar leaveC = PodinnDefault.getLeaveCalendar();
							Calendar inC = PodinnDefault.getInCalendar();
							Calendar newC = Calendar.getInstance();
							
							
							// newC keeps the current clock time, and the day difference below is
							// truncated toward zero. A date three days after check-in gives about
							// -3 and is accepted; the check-in day itself gives 0 and shows the
							// toast.
							newC.set(year, monthOfYear, dayOfMonth);
							// 两个时间值相减求差值
							int dayTomorrow = (int) ((inC.getTimeInMillis() - newC
									.getTimeInMillis()) / (1000*24 * 3600));
							// -7<=(inC与newC差值)<0
							if (dayTomorrow < 0 && dayTomorrow >= -7) {
								// 赋值给离店日历
								leaveC.set(year, monthOfYear, dayOfMonth);
								
								if (timeToolNotify != null) {
									timeToolNotify.refreshUI();
								}

							} else {
								Toast.makeText(act, "预订天数最多7天，最少1天",
										Toast.LENGTH_LONG).show();
							}

						}

					}
				}, leaveC.get(Calendar.YEAR), leaveC.get(Calendar.MONTH),
				leaveC.get(Calendar.DAY_OF_MONTH));
		datePickerDialog.show();

	}

	// 根据服务器时间判断所选日期是否在允许范围内，newD为44表示入店，45表示离店
	private boolean isOk(int year, int month, int day, int newD,
			boolean isEarly) {
		
			Calendar newC = Calendar.getInstance();
			newC.set(year, month, day,0,0);
			// x is the number of days from 00:00 of the chosen day (seconds kept from now) to
			// server time, and it is positive for past days. Today gives x between 0 and 1 and
			// passes. Yesterday gives 1 or more and fails. A day 44 ahead gives about -44 to -43.
			long bt=(UpdateServerTime.serverTime - newC.getTimeInMillis()); 
			float x = bt/(86400000f);// 计算开始时间与当前日期的时间差
			// Adding one makes the server's current day fail the x<1 test and lets the window
			// reach one day further ahead.
			if(isEarly){
				x=x+1;
			}
			// -newD == -44 is just newD == 44. The window is x<1 and x>=-44, and 45 widens it by
			// one day. Any other newD returns false with no toast.
			if (-newD == -44) {
				if(x<1&&x>= -newD){
					return true;
				}
				Toast.makeText(act,"入店时间超出限制",Toast.LENGTH_LONG).show();
			}  else if(-newD == -45){
				if(x<1&&x>= -newD){
					return true;
				}
				Toast.makeText(act,"离店时间超出限制",Toast.LENGTH_LONG).show();
			}
			
		return false;
	}

	/**
	 * Implemented by the caller to redraw the dates after a pick has been stored.
	 */
	public interface TimeToolNotify {
		public void refreshUI();
	}
}
