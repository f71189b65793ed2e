/*
 * A dialog fragment built without annotations. onCreateDialog sets the room-count layout as its
 * content directly and wires only the oneRoom row, whose click shows a long toast. Its listener
 * interface is empty, so nothing reaches the host.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.Window;

import com.github.kevinsawicki.wishlist.Toaster;
import com.lorlezo.android.tv.R;

public class RoomCountOldDialogFragment extends DialogFragment {

	public interface RoomCountDialogListener {

	}
	
	/**
	 * Fragments need a public no-argument constructor so the system can recreate them.
	 */
	public RoomCountOldDialogFragment() {
		
	}

	
	private View oneRoom;
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		dialog.setContentView(R.layout.room_count_dialog);

		oneRoom = dialog.findViewById(R.id.oneRoom);
		
		oneRoom.setOnClickListener(new View.OnClickListener() {
			//监听函数
			public void onClick(View v) {
				Toaster.showLong(getActivity(), "oneRoom");
			}
		});
		
		return dialog;
	}


}
