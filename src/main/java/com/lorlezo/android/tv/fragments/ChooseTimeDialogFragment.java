/*
 * Lets the user edit a check-in date and a number of nights before confirming.
 * initChooseTimeDialog copies PodinnDefault's check-in instant into a separate Calendar,
 * newInCalendar, which the year, month and day buttons change. isOk checks each change against
 * UpdateServerTime.serverTime, and a change that falls outside the allowed window is undone. The
 * nights count lives only in the totalNight text and is kept between 1 and 7. Nothing reaches
 * PodinnDefault until confirmButton writes both values back and then notifies the host activity.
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
import android.widget.TextView;
import android.widget.Toast;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.UpdateServerTime;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import java.util.Calendar;

@EFragment
public class ChooseTimeDialogFragment extends DialogFragment {

	public interface ChooseTimeDialogListener {
		public void onChooseTimeDialogSureButtonClick();
	}

	/**
	 * Working copy of the check-in date. It is created in initChooseTimeDialog, so every click
	 * handler assumes the views have been initialised first.
	 */
	private Calendar newInCalendar;

	@ViewById
	TextView yearTime;
	@ViewById
	TextView monthTime;
	@ViewById
	TextView dayTime;
	@ViewById
	View dayAdd;
	@ViewById
	TextView totalNight;

	ChooseTimeDialogListener mListener;

	@AfterViews
	void initChooseTimeDialog() {

		Calendar inC = PodinnDefault.getInCalendar();
		
		newInCalendar = Calendar.getInstance();
		newInCalendar.setTimeInMillis(inC.getTimeInMillis());
		yearTime.setText(inC.get(Calendar.YEAR) + "");
		// Calendar.MONTH is zero-based, hence the +1, and values under 10 get a leading zero:
		// MONTH 2 shows as 03.
		monthTime.setText(inC.get(Calendar.MONTH) + 1 < 10 ? "0"
				+ (inC.get(Calendar.MONTH) + 1) : (inC.get(Calendar.MONTH) + 1)
				+ "");
		dayTime.setText(inC.get(Calendar.DATE) < 10 ? "0"
				+ inC.get(Calendar.DATE) : inC.get(Calendar.DATE) + "");
		// totalNight must hold a decimal integer, because the nights handlers and confirmButton
		// read it back with Integer.parseInt.
		totalNight.setText(PodinnDefault.betweenDay());

		dayAdd.requestFocus();
	}

	/**
	 * 确定按钮
	 */
	@Click
	void confirmButton() {
		// initTime runs first with the chosen check-in instant. The leave calendar is then read
		// and moved forward by the number of nights minus one, so 3 nights adds 2 days to it.
		PodinnDefault.initTime(newInCalendar.getTimeInMillis());
		
		Calendar leaveC = PodinnDefault.getLeaveCalendar();
		leaveC.add(Calendar.DATE,Integer.parseInt(totalNight.getText().toString())-1);
		
		// Called only after PodinnDefault is updated, so the host sees the new dates.
		mListener.onChooseTimeDialogSureButtonClick();

		dismiss();
	}

	@Click
	void yearAdd() {

		// 年+1
		newInCalendar.set(newInCalendar.get(Calendar.YEAR) + 1,
				newInCalendar.get(Calendar.MONTH),
				newInCalendar.get(Calendar.DATE));
		// On rejection the year is set back by one, keeping the month and day as they now stand.
		if (!isOk(newInCalendar.getTimeInMillis(), 44)) {

			newInCalendar.set(newInCalendar.get(Calendar.YEAR) - 1,
					newInCalendar.get(Calendar.MONTH),
					newInCalendar.get(Calendar.DATE));

		} else {
			yearTime.setText(newInCalendar.get(Calendar.YEAR) + "");
		}
	}

	@Click
	void yearSubtract() {

		// 年-1
		newInCalendar.set(newInCalendar.get(Calendar.YEAR) - 1,
				newInCalendar.get(Calendar.MONTH),
				newInCalendar.get(Calendar.DATE));

		if (!isOk(newInCalendar.getTimeInMillis(), 44)) {

			newInCalendar.set(newInCalendar.get(Calendar.YEAR) + 1,
					newInCalendar.get(Calendar.MONTH),
					newInCalendar.get(Calendar.DATE));

		} else {
			yearTime.setText(newInCalendar.get(Calendar.YEAR) + "");
		}

	}

	@Click
	void monthAdd() {

		// 月+1
		if (newInCalendar.get(Calendar.MONTH) < 11) {
			// The MONTH < 11 guard keeps the change within the same year, so December never
			// advances to January here. The instant is saved so a rejected move can be undone
			// exactly, because add clamps the day: Jan 31 plus one month becomes the last day of
			// February.
			long time = newInCalendar.getTimeInMillis();
			newInCalendar.add(Calendar.MONTH, 1);

			if (!isOk(newInCalendar.getTimeInMillis(), 44)) {
				newInCalendar.setTimeInMillis(time);
			} else {
				monthTime
						.setText(newInCalendar.get(Calendar.MONTH) + 1 < 10 ? "0"
								+ (newInCalendar.get(Calendar.MONTH) + 1)
								: (newInCalendar.get(Calendar.MONTH) + 1) + "");
				// The day is redrawn too because the month change may have clamped it.
				dayTime.setText(newInCalendar.get(Calendar.DATE) < 10 ? "0"
						+ newInCalendar.get(Calendar.DATE) : newInCalendar
						.get(Calendar.DATE) + "");
			}
		}
	}

	@Click
	void monthSubtract() {

		// 月-1
		if (newInCalendar.get(Calendar.MONTH) > 0) {
			// MONTH > 0 stops at January; on rejection, the saved instant also restores any day
			// that was clamped.
			long time = newInCalendar.getTimeInMillis();
			newInCalendar.add(Calendar.MONTH, -1);

			if (!isOk(newInCalendar.getTimeInMillis(), 44)) {
				newInCalendar.setTimeInMillis(time);
			} else {
				monthTime
						.setText(newInCalendar.get(Calendar.MONTH) + 1 < 10 ? "0"
								+ (newInCalendar.get(Calendar.MONTH) + 1)
								: (newInCalendar.get(Calendar.MONTH) + 1) + "");
				dayTime.setText(newInCalendar.get(Calendar.DATE) < 10 ? "0"
						+ newInCalendar.get(Calendar.DATE) : newInCalendar
						.get(Calendar.DATE) + "");
			}
		}
	}

	@Click
	void dayAdd() {

		// 日 +1
		if (newInCalendar.get(Calendar.DATE) < newInCalendar
				.getActualMaximum(Calendar.DATE)) {
			// The guard above keeps the day below the month's actual maximum, so adding one never
			// rolls into the next month, and subtracting one on rejection restores the date.
			newInCalendar.set(newInCalendar.get(Calendar.YEAR),
					newInCalendar.get(Calendar.MONTH),
					newInCalendar.get(Calendar.DATE) + 1);

			if (!isOk(newInCalendar.getTimeInMillis(), 44)) {
				newInCalendar.set(newInCalendar.get(Calendar.YEAR),
						newInCalendar.get(Calendar.MONTH),
						newInCalendar.get(Calendar.DATE) - 1);
			} else {
				dayTime.setText(newInCalendar.get(Calendar.DATE) < 10 ? "0"
						+ newInCalendar.get(Calendar.DATE) : newInCalendar
						.get(Calendar.DATE) + "");
			}
		}
	}

	@Click
	void daySubtract() {

		// 日 -1
		if (newInCalendar.get(Calendar.DATE) > 1) {
			// Days stop at 1, so the month never changes here. After a valid move the nights text
			// is refreshed from PodinnDefault.betweenDay().
			newInCalendar.set(newInCalendar.get(Calendar.YEAR),
					newInCalendar.get(Calendar.MONTH),
					newInCalendar.get(Calendar.DATE) - 1);

			if (!isOk(newInCalendar.getTimeInMillis(), 44)) {
				newInCalendar.set(newInCalendar.get(Calendar.YEAR),
						newInCalendar.get(Calendar.MONTH),
						newInCalendar.get(Calendar.DATE) + 1);
			} else {

				dayTime.setText(newInCalendar.get(Calendar.DATE) < 10 ? "0"
						+ newInCalendar.get(Calendar.DATE) : newInCalendar
						.get(Calendar.DATE) + "");
				
				totalNight.setText(PodinnDefault.betweenDay());
			}
		}
	}

	@Click
	void totalNightAdd() {

		// 晚数 +1
		if (Integer.parseInt(totalNight.getText().toString()) >= 7) {
			Toast.makeText(getActivity(), "预订天数最多7天，最少1天",
					Toast.LENGTH_SHORT).show();
		} else {

			totalNight.setText(Integer.parseInt(totalNight.getText().toString()) + 1
					+ "");
		}
	}

	@Click
	void totalNightSubtract() {

		// 晚数 -1
		if (Integer.parseInt(totalNight.getText().toString()) <= 1) {
			Toast.makeText(getActivity(), "预订天数最多7天，最少1天",
					Toast.LENGTH_SHORT).show();
		} else {

			totalNight.setText(Integer.parseInt(totalNight.getText().toString()) -1
					+ "");
		}
	}

	// Accepts dates from today up to newD days after the server time
	private boolean isOk(long newCTimeInMillis, int newD) {
		// The gap in days from the candidate to the server time, as a fraction. A candidate 10
		// days after server time gives -10 and passes, one 2 days before gives 2 and fails, and
		// anything less than one day before still passes.
		float result = (UpdateServerTime.serverTime - newCTimeInMillis)
				/ (1000 * 3600 * 24.0f);
		// Only 44 and 45 get a check, each with its own toast; any other newD returns false. Every
		// caller in this class passes 44.
		if (newD == 44) {
			if (!(result < 1 && result >= -newD)) {
				Toast.makeText(getActivity(), "入店时间超出限制",
						Toast.LENGTH_SHORT).show();
				return false;
			} else {
				return true;
			}
		}else if (newD == 45) {
			if (!(result < 1 && result >= -newD)) {
				Toast.makeText(getActivity(), "离店时间超出限制",
						Toast.LENGTH_SHORT).show();
				return false;
			} else {
				return true;
			}
		}
		return false;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (ChooseTimeDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ChooseTimeDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.choose_time_dialog, container, false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(),R.style.CustomLargeDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}
}
