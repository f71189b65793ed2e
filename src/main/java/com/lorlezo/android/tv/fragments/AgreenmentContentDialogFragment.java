/*
 * Shows the agreenment_content_dialog layout in a dialog that uses the large custom theme and has
 * no title bar. onCreateDialog builds the window and onCreateView supplies its content; the dialog
 * takes no arguments and makes no callbacks.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.lorlezo.android.tv.R;

import org.androidannotations.annotations.EFragment;

@EFragment
public class AgreenmentContentDialogFragment extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.agreenment_content_dialog,
				container, false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = new Dialog(getActivity(),R.style.CustomLargeDialogTheme);
		
		// Requested before DialogFragment sets the content view, which Android requires for window
		// features.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		return dialog;
	}
}
