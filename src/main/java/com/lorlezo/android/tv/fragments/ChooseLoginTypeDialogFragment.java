/*
 * Asks whether to log in normally or as a business, marking the current choice with one of two
 * checkmark images according to the isNormalLogin argument. initChooseLoginTypeDialog runs after
 * view injection and shows exactly one checkmark. Clicking either option reports true for normal
 * or false for business to the host activity and closes the dialog. onAttach requires the host to
 * implement ChooseLoginTypeDialogListener.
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
import android.widget.ImageView;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ViewById;

@EFragment
public class ChooseLoginTypeDialogFragment extends DialogFragment {

	public interface ChooseLoginTypeDialogListener {
		public void onChooseLoginTypeDialogItemClick(boolean isNormalLogin);
	}

	@ViewById
	ImageView normalLoginSelected;
	@ViewById
	ImageView businessLoginSelected;

	@FragmentArg
	boolean isNormalLogin;

	ChooseLoginTypeDialogListener mListener;

	@AfterViews
	void initChooseLoginTypeDialog() {
		// setGone(view, true) hides the view and false shows it, so when isNormalLogin is true
		// only normalLoginSelected stays visible.
		if (isNormalLogin) {
			ViewUtils.setGone(normalLoginSelected, false);
			ViewUtils.setGone(businessLoginSelected, true);
		} else {
			ViewUtils.setGone(normalLoginSelected, true);
			ViewUtils.setGone(businessLoginSelected, false);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (ChooseLoginTypeDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ChooseLoginTypeDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.choose_login_type_dialog,
				container, false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		return dialog;
	}

	@Click
	void normalLogin() {
		mListener.onChooseLoginTypeDialogItemClick(true);
		dismiss();
	}

	@Click
	void businessLogin() {
		mListener.onChooseLoginTypeDialogItemClick(false);
		dismiss();
	}

}
