/*
 * Sets PodinnDefault's static check-in and leave calendars through initTime and checks its
 * formatted texts and night counts. The calendars are shared, so their values are captured when
 * the test instance is built and restored after each test.
 */
package com.lorlezo.android.tv.tools;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The booking dates' texts and night counts. */
@RunWith(RobolectricTestRunner.class)
public class PodinnDefaultTest {

	private final long in = PodinnDefault.getInCalendar().getTimeInMillis();
	private final long leave = PodinnDefault.getLeaveCalendar().getTimeInMillis();

	@After
	public void restoreTimes() {
		PodinnDefault.getInCalendar().setTimeInMillis(in);
		PodinnDefault.getLeaveCalendar().setTimeInMillis(leave);
	}

	/**
	 * The hour lets a test check that a late check-in does not move the dates; months are 1-based
	 * here.
	 */
	private static long at(int year, int month, int day, int hour) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, hour, 0);
		return c.getTimeInMillis();
	}

	@Test
	public void initTimeGivesPaddedDatesWeekdaysAndOneNight() {
		// A 14:00 check-in gives a leave date of the next day, one night.
		PodinnDefault.initTime(at(2027, 3, 7, 14));
		assertEquals("03-07 周日 2027-03-07 07", PodinnDefault.getInDayAndMonth2() + " " + PodinnDefault.getInWeek()
				+ " " + PodinnDefault.getInTime() + " " + PodinnDefault.getInDay());
		assertEquals("03-08 周一 2027-03-08", PodinnDefault.getLeaveDayAndMonth2() + " " + PodinnDefault.getLeaveWeek()
				+ " " + PodinnDefault.getLeaveTime());
		assertEquals("03月\n周日", PodinnDefault.getInDayAndMonth());
		assertEquals("1", PodinnDefault.betweenDay());

		// A late check-in on the last day of the year makes the leave date roll into January of
		// the next year.
		PodinnDefault.initTime(at(2027, 12, 31, 23));
		assertEquals("12-31 01-01 2028-01-01 周六", PodinnDefault.getInDayAndMonth2() + " "
				+ PodinnDefault.getLeaveDayAndMonth2() + " " + PodinnDefault.getLeaveTime() + " " + PodinnDefault.getLeaveWeek());
		assertEquals("01月\n周六", PodinnDefault.getLeaveDayAndMonth());
	}

	@Test
	public void betweenDayCountsWholeNights() {
		PodinnDefault.initTime(at(2027, 3, 7, 14));
		// initTime leaves one night, and six more days on the leave calendar make 7.
		PodinnDefault.getLeaveCalendar().add(Calendar.DATE, 6);
		assertEquals("7", PodinnDefault.betweenDay());
		// In a non-leap year, the 27th of February to the 2nd of March is 3 nights. The last day
		// of one year to the first of the year after next is 1 + 366 = 367, as the year between is
		// a leap year.
		assertEquals("3", PodinnDefault.betweenDay("2027-02-27", "2027-03-02"));
		assertEquals("367", PodinnDefault.betweenDay("2027-12-31", "2029-01-01"));
	}
}
