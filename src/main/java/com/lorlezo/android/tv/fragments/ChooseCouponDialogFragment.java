/*
 * Offers a list of SelectListItem coupons to choose from; the list, the current couponsCode and
 * the privilegeCode arrive as fragment arguments. The layout comes from the @EFragment annotation,
 * so there is no onCreateView. initChooseCouponDialog runs after view injection, sets the title
 * and hands all three arguments to the adapter. A tap sends the chosen item to the host activity,
 * which onAttach requires to implement ChooseCouponDialogListener, and then closes the dialog.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.ChooseCouponListAdapter;
import com.lorlezo.android.tv.bean.SelectListItem;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.choose_coupon_dialog)
public class ChooseCouponDialogFragment extends DialogFragment {

	public interface ChooseCouponDialogListener {
		public void onChooseCouponDialogItemClick(SelectListItem couponsBean);
	}

	@ViewById
	TextView title;
	@ViewById
	ListView list;

	@Bean
	ChooseCouponListAdapter chooseCouponListAdapter;

	@FragmentArg
	ArrayList<SelectListItem> allSelectListItem;
	@FragmentArg
	String couponsCode;
	@FragmentArg
	String privilegeCode;

	ChooseCouponDialogListener mListener;

	@AfterViews
	void initChooseCouponDialog() {
		title.setText("请选择所要使用的优惠券");
		// How couponsCode and privilegeCode affect the rows is decided inside
		// ChooseCouponListAdapter; they are passed through unchanged.
		chooseCouponListAdapter.updateCouponListBeans(allSelectListItem,
				couponsCode, privilegeCode);
		list.setAdapter(chooseCouponListAdapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (ChooseCouponDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement ChooseCouponDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@ItemClick
	void listItemClicked(SelectListItem couponsBean) {
		mListener.onChooseCouponDialogItemClick(couponsBean);
		dismiss();
	}
}
