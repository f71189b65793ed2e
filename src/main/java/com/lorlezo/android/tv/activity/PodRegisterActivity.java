/*
 * Collects a mobile number and verification code from the phone-verify dialog plus a password
 * typed twice, validates them, and sends a registration request through the shared WebServiceUtil.
 * Replies come back to onDataResult and are handled by type: a RegisterParser "ok" leads, once the
 * user confirms, to a login request; a String reply starting with ok saves the credentials,
 * requests member details and closes the screen; a MyPodinParser reply saves the member's name and
 * phone. The mobile, password and code fields carry state between these steps, so the login steps
 * rely on registerOperation having filled them.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.fragments.AgreenmentContentDialogFragment_;
import com.lorlezo.android.tv.fragments.PhoneVerifyDialogFragment;
import com.lorlezo.android.tv.fragments.PhoneVerifyDialogFragment_;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.parsers.RegisterParser;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.request.LoginRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.request.RegisterRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(R.layout.pod_register_widget)
public class PodRegisterActivity extends PodinnActivity
		implements PhoneVerifyDialogFragment.PhoneVerifyDialogListener {

	@ViewById
	TextView userNameText;
	@ViewById
	TextView passwordText;
	@ViewById
	EditText passwordEditText;
	@ViewById
	TextView secondPasswordText;
	@ViewById
	EditText secondPasswordEditText;
	@ViewById
	CheckBox agreementCheckBox;
	@ViewById
	View thirdRow;
	@ViewById
	View fourthRow;
	@Pref
	LoginPrefs_ loginPrefs;
	/**
	 * Never changed in this class, so the isTravel preference is always saved as false.
	 */
	private boolean isNormalLogin = true;
	/**
	 * mobile and code are set only by onPhoneVerifyDialogSureButtonClick; password is captured in
	 * registerOperation and reused for the login that follows registration.
	 */
	private String mobile;
	private String password;
	private String code;

	@AfterViews
	void initPodRegisterActivity() {
		loginPrefs = new LoginPrefs_(this);
		countEvent("REGIST_INFO_ID");
	}

	@Click
	void secondRow() {
		// The dialog reports back through onPhoneVerifyDialogSureButtonClick, because this
		// activity implements its listener interface.
		DialogFragment dialog = PhoneVerifyDialogFragment_.builder().build();
		dialog.show(getSupportFragmentManager(), "PhoneVerifyDialogFragment");
	}

	@Click
	void thirdRow() {
		// Swaps the read-only label for the editor, and clears the editor so every edit starts
		// from empty.
		ViewUtils.setGone(passwordEditText, false);
		ViewUtils.setGone(passwordText, true);
		passwordEditText.requestFocus();
		passwordEditText.setText("");
		// Each click installs a new listener in place of the old one; on any editor action it
		// copies the text back to the label, hides the keyboard and returns focus to the row.
		passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				ViewUtils.setGone(passwordEditText, true);
				ViewUtils.setGone(passwordText, false);
				passwordText.setText(passwordEditText.getText());
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(passwordEditText.getWindowToken(), 0);
				thirdRow.requestFocus();
				// Returning false leaves the action's default handling in place.
				return false;
			}
		});
	}

	@Click
	void fourthRow() {
		// Same swap as thirdRow for the confirmation field; registerOperation reads both editors,
		// not the labels, and an editor keeps its text after it is hidden.
		ViewUtils.setGone(secondPasswordEditText, false);
		ViewUtils.setGone(secondPasswordText, true);
		secondPasswordEditText.requestFocus();
		secondPasswordEditText.setText("");
		secondPasswordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				ViewUtils.setGone(secondPasswordEditText, true);
				ViewUtils.setGone(secondPasswordText, false);
				secondPasswordText.setText(secondPasswordEditText.getText());
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(secondPasswordEditText.getWindowToken(), 0);
				fourthRow.requestFocus();
				return false;
			}
		});
	}

	@Click
	void agreementContentButton() {
		DialogFragment dialog = AgreenmentContentDialogFragment_.builder().build();
		dialog.show(getSupportFragmentManager(), "AgreenmentContentDialogFragment");
	}

	@Click
	void registerButton() {
		registerOperation();
	}

	/**
	 * The checks run in a fixed order and stop at the first failure: code present, mobile present,
	 * mobile 11 characters starting with 1, password 6 to 18 characters, both passwords equal,
	 * agreement ticked.
	 */
	protected void registerOperation() {
		if (TextUtils.isEmpty(code)) {
			Toast.makeText(this, "请输入验证码", Toast.LENGTH_SHORT).show();
		} else {
			password = passwordEditText.getText().toString();
			if(TextUtils.isEmpty(mobile)){
				showSimpleAlertDialog("手机号不能为空");
			}else if (mobile.startsWith("1") && mobile.length() == 11) {
				if(TextUtils.isEmpty(password)){
					showSimpleAlertDialog("密码不能为空");
				}else if (password.length() <= 18 && password.length() >= 6) {

					// The confirmation is compared exactly, so a trailing space in either field
					// makes the two differ.
					if (!password.equals(secondPasswordEditText.getText()
							.toString())) {
						showSimpleAlertDialog("请确认两次输入的密码是否一致");
					}
					else if (!agreementCheckBox.isChecked()) {
						showSimpleAlertDialog("\n请勾选，“我已同意注册协议”");
					} else {
						// The loading dialog stays up until onDataResult dismisses it when the
						// next reply arrives.
						showLoadingDialog();
						register(code);
					}
				} else {
					showSimpleAlertDialog("密码长度6-18位");
				}
			} else {
				showSimpleAlertDialog("\n手机格式不正确");
			}
		}
	}

	private void register(String code) {
		WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
		// The code passed in is the one from the phone dialog; the empty strings fill
		// RegisterRequest's remaining parameters.
		serviceUtil.setRequest(new RegisterRequest(this, mobile, "", password,
				code, ""));

        serviceUtil.execute((Void) null);
	}

	private void showSimpleAlertDialog(String msg) {
		AlertDialog mSimpleAlertDialog = new AlertDialog.Builder(this)
				.setTitle("温馨提示").setMessage(msg)
				.setPositiveButton("确定", null).create();
		mSimpleAlertDialog.show();

	}

	/**
	 * Overrides the base hook; the loading dialog is hidden first for every reply type, whichever
	 * request produced it.
	 */
	@Override
	public void onDataResult(Object object) {
		dismissLoadingDialog();
		if (object instanceof String) {
			String login = (String) object;
			AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
			alertDialog.setTitle("温馨提示：");
			// Success is any reply that begins with ok in either case, e.g. "OK" or "ok:123"; the
			// whole reply string is then handed to LoginState.setUserid.
			if (whetherOK(login)) {
				requestMyPodin();
				// The member-details request is started before these preferences are written; its
				// reply is stored separately under getPodShared.
				loginPrefs.edit().userName().put(mobile).passWord()
						.put(password).isTravel().put(!isNormalLogin)
						.isLogin().put(true).apply();
				LoginState.setUserid(this, login);
				// Result code 101 goes back to the starting activity before this screen closes.
				setResult(101);
				finish();
			} else {
				// Replies containing 无权限 get no dialog here; if such a reply also carries the ex_
				// prefix, checkData in the base class has already shown a timeout toast.
				if (!login.contains("无权限")) {
					alertDialog.setMessage(login);
					alertDialog.setPositiveButton("确定", null);
					alertDialog.show();
				}
			}
		} else if (object instanceof MyPodinParser) {
			MyPodinParser myPodinParser = (MyPodinParser) object;
			SharedPreferences.Editor edit = getPodShared().edit();
			// Only the first bean in the list is read.
			MyPodinBean myPodinBean = myPodinParser.getMyPodinBeanList()
					.get(0);
			edit.putString("userName", myPodinBean.getPM_NAME());
			edit.putString("userPhone", myPodinBean.getPM_MOBILE());
			// commit writes synchronously, unlike the apply used for loginPrefs above.
			edit.commit();
		} else if (object instanceof RegisterParser) {
			// A register reply is judged by its toString value: "ok" in any case means success,
			// "NO" means a wrong code, and anything else is ignored.
			String result = object.toString();
			if ("ok".equalsIgnoreCase(result)) {
				AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
				alertDialog.setTitle("温馨提示：");
				alertDialog.setMessage("注册成功！");
				countEvent("REGIST_SUCCESS_INFO_ID");
				alertDialog.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(
									DialogInterface dialog, int which) {
								// Login starts only after the user confirms; the String branch
								// above saves these same credentials when a reply starts with ok.
								registerlogin();
							}
						});
				alertDialog.show();
			} else if ("NO".equalsIgnoreCase(result)) {
				// 提示输入有错误
				Toast.makeText(this, R.string.identify_error, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	protected void registerlogin() {
		WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
		showLoadingDialog();
		// Reuses the mobile and password that were validated in registerOperation.
		serviceUtil.setRequest(new LoginRequest(this, mobile, password, false));
        serviceUtil.execute((Void) null);
	}

	/**
	 * 判断返回结果是否以OK开头
	 */
	private boolean whetherOK(String text) {
		Pattern pattern = Pattern.compile("[oO][kK].*");
		Matcher matcher = pattern.matcher(text);
		// lookingAt anchors only at the start, so "OKAY" and "ok123" match, but " ok" with a
		// leading space does not.
		return matcher.lookingAt();
	}

	/**
	 * 会员基本资料查询
	 */
	private void requestMyPodin() {
		WebServiceUtil serviceUtil = WebServiceUtil.getInstance();
		serviceUtil.setRequest(new MyPodinRequest(this));
        serviceUtil.execute((Void) null);
	}

	@Override
	public void onPhoneVerifyDialogSureButtonClick(String mobile, String code) {
		// Only stores the values; nothing is checked until registerOperation runs, and a later
		// confirmation overwrites both.
		userNameText.setText(mobile);
		this.mobile = mobile;
		this.code = code;
	}
}
