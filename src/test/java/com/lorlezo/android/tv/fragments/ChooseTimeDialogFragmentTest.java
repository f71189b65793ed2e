/*
 * Opens the booking screen's time dialog with a chosen server time and check-in, clicks its step
 * buttons, and reads the dialog's fields and the booking screen's texts after confirming.
 * UpdateServerTime.serverTime and PodinnDefault's in and leave calendars are static and shared.
 * Their values are captured when the test instance is built and put back after each test. open
 * must come first in every test, since click, shown and booked all use the activity and dialog it
 * stores.
 */
package com.lorlezo.android.tv.fragments;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.activity.PodBookActivity_;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.UpdateServerTime;
import com.lorlezo.android.tv.webservice.WebServiceLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;

/** The time dialog's limits: check-in within 44 days of server time, nights 1 to 7. */
@RunWith(RobolectricTestRunner.class)
public class ChooseTimeDialogFragmentTest {

	/**
	 * Captured at construction, before any test changes these statics.
	 */
	private final long serverTime = UpdateServerTime.serverTime;
	private final long in = PodinnDefault.getInCalendar().getTimeInMillis();
	private final long leave = PodinnDefault.getLeaveCalendar().getTimeInMillis();
	private FragmentActivity book;
	private ChooseTimeDialogFragment dialog;

	@After
	public void restoreTimes() {
		UpdateServerTime.serverTime = serverTime;
		PodinnDefault.getInCalendar().setTimeInMillis(in);
		PodinnDefault.getLeaveCalendar().setTimeInMillis(leave);
	}

	/**
	 * The month is 1-based here, and Calendar's months start at 0, hence the minus one.
	 */
	private static long noon(int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.clear();
		c.set(year, month - 1, day, 12, 0);
		return c.getTimeInMillis();
	}

	/** Opens the dialog from the booking screen with the given server time and check-in. */
	private void open(long server, long checkIn) throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		book = Robolectric.buildActivity(PodBookActivity_.class).setup().get();
		TextView checkinTime = (TextView) book.findViewById(R.id.checkinTime);
		// Waits until the screen has filled its own check-in text, so that first fill is already
		// done before the server time and check-in are set for the dialog.
		Screens.waitFor(() -> checkinTime.getText().length() > 0);
		UpdateServerTime.serverTime = server;
		PodinnDefault.initTime(checkIn);
		// The dialog opens on the values just set; the lookup polls because the fragment is added
		// after the click.
		book.findViewById(R.id.timeLayout).performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment") != null);
		dialog = (ChooseTimeDialogFragment) book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment");
	}

	/**
	 * Each click runs the button's handler at once, so the dialog's fields change after every
	 * step.
	 */
	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			dialog.getDialog().findViewById(id).performClick();
		}
	}

	private String shown() {
		return dialog.yearTime.getText() + "-" + dialog.monthTime.getText() + "-" + dialog.dayTime.getText()
				+ " " + dialog.totalNight.getText();
	}

	private String booked() {
		return ((TextView) book.findViewById(R.id.checkinTime)).getText() + " "
				+ ((TextView) book.findViewById(R.id.checkoutTime)).getText() + " "
				+ ((TextView) book.findViewById(R.id.totalNight)).getText();
	}

	@Test
	public void stepsStayWithin44DaysOfServerTimeAndNightsWithin1To7() throws Exception {
		open(noon(2027, 3, 10), noon(2027, 3, 10));
		ShadowToast.reset();
		// Check-in equals server time, so one day back falls before it and is refused with the
		// limit toast.
		click(R.id.daySubtract, 1);
		assertEquals("入店时间超出限制", ShadowToast.getTextOfLatestToast());
		// A year ahead is past 44 days and refused. The first month step goes 31 days ahead and is
		// kept, and the second would be 61 days and is refused, so only one month is added.
		click(R.id.yearAdd, 1);
		click(R.id.monthAdd, 2);
		assertEquals("2027-04-10 1", shown());
		// From 31 days ahead, 13 steps reach 44 days, still allowed, and the 14th would be 45 and
		// is refused, so the day ends on the 23rd.
		click(R.id.dayAdd, 14);
		assertEquals("2027-04-23 1", shown());
		ShadowToast.reset();
		// One night is the floor, so subtracting gives the nights toast.
		click(R.id.totalNightSubtract, 1);
		assertEquals("预订天数最多7天，最少1天", ShadowToast.getTextOfLatestToast());
		// Six steps take nights from 1 to 7, and the seventh is refused.
		click(R.id.totalNightAdd, 7);
		assertEquals("2027-04-23 7", shown());
		click(R.id.confirmButton, 1);
		// Confirming writes check-in, check-out 7 nights later and the night count to the booking
		// screen.
		assertEquals("04-23 04-30 7", booked());
	}

	@Test
	public void monthStepsOnTheLastDaysOfAMonthKeepOrEndTheDayInTheNewMonth() throws Exception {
		open(noon(2027, 3, 30), noon(2027, 3, 31));
		ShadowToast.reset();
		// Server time is the 30th and check-in the 31st, so a month back falls before server time
		// and the 31st is kept.
		click(R.id.monthSubtract, 1);
		assertEquals("入店时间超出限制", ShadowToast.getTextOfLatestToast());
		click(R.id.confirmButton, 1);
		assertEquals("03-31 04-01 1", booked());

		// In a non-leap year, a month on from the 31st has no 31st, so the day becomes the new
		// month's last day, 28 days ahead and inside the limit.
		open(noon(2027, 1, 31), noon(2027, 1, 31));
		click(R.id.monthAdd, 1);
		assertEquals("2027-02-28 1", shown());
		click(R.id.confirmButton, 1);
		assertEquals("02-28 03-01 1", booked());
	}
}
