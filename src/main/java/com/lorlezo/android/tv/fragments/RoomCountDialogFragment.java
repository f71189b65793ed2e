/*
 * Lets the user pick one, two or three rooms. The current count arrives as a string fragment
 * argument and decides which check mark is shown. Clicking a row reports the new count as "1", "2"
 * or "3" to the host activity through RoomCountDialogListener and closes the dialog. The layout is
 * inflated in onCreateView and hosted in a titleless dialog with CustomDialogTheme.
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
public class RoomCountDialogFragment extends DialogFragment {
	
	public interface RoomCountDialogListener {
		public void onRoomCountDialogItemClick(String roomCount);
	}
	
    @ViewById
    ImageView oneRoomSelected;
    
    @ViewById
    ImageView twoRoomSelected;
    
    @ViewById
    ImageView threeRoomSelected;
    
    @FragmentArg
    String roomCount;
    
    RoomCountDialogListener mListener;

    @AfterViews
    void initRoomCountDialog() {
    	// Each branch shows exactly one check mark and hides the other two, so for "2" only
    	// twoRoomSelected is visible.
    	if (roomCount.equals("1")) {
    		ViewUtils.setGone(oneRoomSelected, false);
    		ViewUtils.setGone(twoRoomSelected, true);
    		ViewUtils.setGone(threeRoomSelected, true);
    	} else if (roomCount.equals("2")) {
    		ViewUtils.setGone(oneRoomSelected, true);
    		ViewUtils.setGone(twoRoomSelected, false);
    		ViewUtils.setGone(threeRoomSelected, true);
    	} else if (roomCount.equals("3")) {
    		ViewUtils.setGone(oneRoomSelected, true);
    		ViewUtils.setGone(twoRoomSelected, true);
    		ViewUtils.setGone(threeRoomSelected, false);
    	}
    }
    
    @Override
    public void onAttach(Activity activity) {
    	super.onAttach(activity);
    	try {
    		// A host that does not implement the listener fails at attach time, before any click
    		// can reach mListener.
    		mListener = (RoomCountDialogListener) activity;
    	} catch (ClassCastException e) {
    		throw new ClassCastException(activity.toString()
                    + " must implement RoomCountDialogListener");
    	}
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
    	View view = inflater.inflate(R.layout.room_count_dialog, container, false);
    	return view;
    }
    
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    
    @Click
    void oneRoom() {
    	// The listener is called before dismiss, so the host receives the count while this dialog
    	// is still showing.
    	mListener.onRoomCountDialogItemClick("1");
    	dismiss();
    }
    
    @Click
    void twoRoom() {
    	mListener.onRoomCountDialogItemClick("2");
    	dismiss();
    }
    
    @Click
    void threeRoom() {
    	mListener.onRoomCountDialogItemClick("3");
    	dismiss();
    }

}
