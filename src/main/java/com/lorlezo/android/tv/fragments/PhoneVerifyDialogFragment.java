/*
 * Collects a mobile number and an SMS verification code on a dialog with no title bar. Tapping a
 * row swaps its text label for an edit box; when the editor action fires, the typed text is copied
 * back to the label and the keyboard is hidden. Requesting a code checks the number, calls the
 * MobileSendCode web service on a background thread and handles the reply on the UI thread, where
 * OK starts a 60-second countdown. Confirm passes both typed strings to the host activity, which
 * onAttach requires to implement PhoneVerifyDialogListener.
 */
package com.lorlezo.android.tv.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.xmlpull.v1.XmlPullParserException;

@EFragment
public class PhoneVerifyDialogFragment extends DialogFragment {

	public interface PhoneVerifyDialogListener {
		public void onPhoneVerifyDialogSureButtonClick(String mobile,
				String code);
	}

	PhoneVerifyDialogListener mListener;

	@ViewById
	View phoneNumberLayout;
	@ViewById
	EditText phoneNumberEditText;
	@ViewById
	TextView phoneNumberText;

	@ViewById
	View gainVerifyCodeLayout;
	@ViewById
	TextView verifyCodeTime;

	@ViewById
	View inputVerifyCodeLayout;
	@ViewById
	EditText phoneVerifyEditText;
	@ViewById
	TextView phoneVerifyText;

	private Timer timer;
	/**
	 * Countdown value shown in verifyCodeTime. It is decremented once per second and reset to 60
	 * when it reaches 0.
	 */
	private int secondsLeft = 60;

	@AfterViews
	void initPhoneVerifyDialog() {
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mListener = (PhoneVerifyDialogListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement PhoneVerifyDialogListener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.phone_verify_dialog, container,
				false);
		return view;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(getActivity(), R.style.CustomDialogTheme);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Click
	void phoneNumberLayout() {

		ViewUtils.setGone(phoneNumberEditText, false);
		ViewUtils.setGone(phoneNumberText, true);

		phoneNumberEditText.requestFocus();
		// Cleared each time the row is tapped, so a new entry replaces the previous number rather
		// than extending it.
		phoneNumberEditText.setText("");
		phoneNumberEditText
				.setOnEditorActionListener(new EditText.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v,
							int actionId, KeyEvent event) {
						ViewUtils.setGone(phoneNumberEditText, true);
						ViewUtils.setGone(phoneNumberText, false);
						phoneNumberText.setText(phoneNumberEditText.getText());
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								phoneNumberEditText.getWindowToken(), 0);
						phoneNumberLayout.requestFocus();
						// Returning false leaves the action unconsumed, so the editor's default
						// handling still runs.
						return false;
					}
				});
	}

	@Click
	void gainVerifyCodeLayout() {
	String mobile = phoneNumberEditText.getText().toString();
	// Only checks that the text is non-empty, has 11 characters and starts with 1; a 10-character
	// string, or one starting with 2, is refused with a toast.
	if(!TextUtils.isEmpty(mobile) && mobile.startsWith("1") && mobile.length() == 11){
		getMobileCode(mobile);
	}else{
		Toast.makeText(getActivity(), "请您输入正确的手机号码", Toast.LENGTH_SHORT).show();
	}
	
	}

	@Background
	void getMobileCode(String mobile) {
		try {
			// On an IO or parse failure the load error is shown.
			String result = requestMobileSendCode(mobile);
			checkResult(result);
		} catch (IOException e) {
			e.printStackTrace();
			checkResult(getString(R.string.load_error));
		} catch (XmlPullParserException e) {
			e.printStackTrace();
			checkResult(getString(R.string.load_error));
		}
	}

	String requestMobileSendCode(String mobile) throws IOException,
			XmlPullParserException {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("mobile", mobile);
		// Sends mobile and isCheckMobile=1; checkResult interprets the raw reply string.
		map.put("isCheckMobile", "1");
		String result = WebServiceUtil.CallWebService("MobileSendCode", map);
		return result;
	}

	@UiThread
	void checkResult(String result) {
		// Replies are matched ignoring case. Anything other than OK, HAS or F, including the
		// load_error text from getMobileCode, is shown directly as a toast.
		if ("OK".equalsIgnoreCase(result)) {
			startTheTime();
		} else if ("HAS".equalsIgnoreCase(result)) {// 发送过
			Toast.makeText(getActivity(), "60秒内已经发送过了", Toast.LENGTH_SHORT)
					.show();
		} else if ("F".equalsIgnoreCase(result)) {
			Toast.makeText(getActivity(), "手机已经是注册帐号", Toast.LENGTH_SHORT)
					.show();
		} else {
			Toast.makeText(getActivity(), result, Toast.LENGTH_SHORT).show();
		}

	}

	private void startTheTime() {
		// Made unfocusable so the code row cannot be selected again while the countdown runs.
		gainVerifyCodeLayout.setFocusable(false);
		ViewUtils.setGone(verifyCodeTime, false);
		timer = new Timer();
		TimerTask task = new TimerTask() {
			@Override
			public void run() {

				// The TimerTask runs on the Timer's own thread, so the view updates are posted to
				// the UI thread.
				getActivity().runOnUiThread(new Runnable() { // UI thread
							@Override
							public void run() {
								secondsLeft--;
								// The first tick comes one second after scheduling and shows 59;
								// the sixtieth tick shows 0 and ends the countdown.
								verifyCodeTime.setText("已获取，" + secondsLeft + "秒后重新获取");
								if (secondsLeft == 0) {
									ViewUtils.setGone(verifyCodeTime, true);
									gainVerifyCodeLayout.setFocusable(true);
									// Cancelling the timer and resetting to 60 lets the next OK
									// reply start a fresh Timer from the full count.
									timer.cancel();// 关闭定时执行操作
									secondsLeft = 60;
								}
							}
						});
			}
		};
		timer.schedule(task, 1000, 1000); // 1秒后开始调度
	}

	@Override
	public void onDestroy() {
		// 当界面退出的时候，关闭计时器
		super.onDestroy();
		// Null when no code request has ever returned OK.
		if (timer != null)
			timer.cancel();
	}

	@Click
	void inputVerifyCodeLayout() {
		ViewUtils.setGone(phoneVerifyEditText, false);
		ViewUtils.setGone(phoneVerifyText, true);
		
		
		phoneVerifyEditText.requestFocus();
		phoneVerifyEditText.setText("");
		phoneVerifyEditText
				.setOnEditorActionListener(new EditText.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v,
							int actionId, KeyEvent event) {
						ViewUtils.setGone(phoneVerifyEditText, true);
						ViewUtils.setGone(phoneVerifyText, false);
						phoneVerifyText.setText(phoneVerifyEditText.getText());
						InputMethodManager imm = (InputMethodManager) getActivity()
								.getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(phoneVerifyEditText.getWindowToken(), 0);
						inputVerifyCodeLayout.requestFocus();
						return false;
					}
				});
	}

	/**
	 * 确定按钮
	 */
	@Click
	void confirmButton() {

		// Reads the edit boxes, not the display labels; they hold the same text once the editor
		// action has fired.
		mListener.onPhoneVerifyDialogSureButtonClick(phoneNumberEditText
				.getText().toString(), phoneVerifyEditText.getText().toString());

		dismiss();
	}

}
