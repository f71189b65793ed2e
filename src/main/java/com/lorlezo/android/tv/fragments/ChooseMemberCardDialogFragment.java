/*
 * Lists the member cards passed as the cards argument and returns the one the user taps. The
 * layout comes from @EFragment, and initChooseMemberCardDialog gives the adapter both the cards
 * and memberCode once the list is injected. onAttach stores the host activity as the listener and
 * throws if it does not implement ChooseMemberCardDialogListener. A tap forwards the tapped
 * CardsBean and dismisses the dialog.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Window;
import android.widget.ListView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.adapter.ChooseMemberCardListAdapter;
import com.lorlezo.android.tv.bean.CardsBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;

@EFragment(R.layout.choose_member_card_dialog)
public class ChooseMemberCardDialogFragment extends DialogFragment {

	public interface ChooseMemberCardDialogListener {
		public void onChooseMemberCardDialogItemClick(CardsBean cardsBean);
	}

	ChooseMemberCardDialogListener mListener;

	@ViewById
	ListView list;

	@Bean
	ChooseMemberCardListAdapter chooseMemberCardListAdapter;

	@FragmentArg
	ArrayList<CardsBean> cards;
	@FragmentArg
	String memberCode;

	@AfterViews
	void initChooseMemberCardDialog() {
		// memberCode goes to the adapter unchanged; its effect on the rows is defined there.
		chooseMemberCardListAdapter.updateCardListBeans(cards, memberCode);
		list.setAdapter(chooseMemberCardListAdapter);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (ChooseMemberCardDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement RoomCountDialogListener");
		}
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@ItemClick
	void listItemClicked(CardsBean cardsBean) {
		mListener.onChooseMemberCardDialogItemClick(cardsBean);
		dismiss();
	}

	void oneRoom() {
		dismiss();
	}

	void twoRoom() {
		dismiss();
	}

	void threeRoom() {
		dismiss();
	}
}
