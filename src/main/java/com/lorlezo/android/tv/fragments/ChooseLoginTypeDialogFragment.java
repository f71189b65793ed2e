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

/**
 * Lets the user switch between normal and business login. The host activity must implement
 * ChooseLoginTypeDialogListener.
 */
public class ChooseLoginTypeDialogFragment extends DialogFragment {

	public interface ChooseLoginTypeDialogListener {
		public void onChooseLoginTypeDialogItemClick(boolean isNormalLogin);
	}

	ImageView normalLoginSelected;
	ImageView businessLoginSelected;

	boolean isNormalLogin;

	ChooseLoginTypeDialogListener mListener;

	/**
	 * Exactly one marker is visible: setGone(view, true) hides it and false shows it, so the
	 * visible marker follows isNormalLogin.
	 */
	void initChooseLoginTypeDialog() {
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

	/**
	 * true means normal login and businessLogin passes false. Each one notifies the host and then
	 * closes the dialog.
	 */
	void normalLogin() {
		mListener.onChooseLoginTypeDialogItemClick(true);
		dismiss();
	}

	void businessLogin() {
		mListener.onChooseLoginTypeDialogItemClick(false);
		dismiss();
	}

}
