package com.lorlezo.android.tv.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 8, 9, 12 and 13: login, register, My account and logout, against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Before
	public void loggedOut() throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		logOut();
	}

	@After
	public void logOut() throws Exception {
		LoginState.setUserid(null, null);
		new LoginPrefs_(RuntimeEnvironment.getApplication()).clear();
		WebServiceUtil.CallWebService("LoginOut2", null);
	}

	static View view(Activity a, int id) {
		return a.findViewById(id);
	}

	static View view(FragmentActivity a, String tag, int id) {
		Screens.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
		return a.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
	}

	/** Clicks a row, types into the edit box it opens and ends the edit with the editor action. */
	static void type(View row, View edit, String text) {
		row.performClick();
		((EditText) edit).setText(text);
		((EditText) edit).onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	static AlertDialog nextAlert(AlertDialog before) {
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static String toast(Runnable action) {
		ShadowToast.reset();
		action.run();
		Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	/** Logs in through the login screen and waits until it closes. */
	static PodLoginActivity login(String name, String password) {
		PodLoginActivity login = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		type(view(login, R.id.secondRow), login.userNameEditText, name);
		type(view(login, R.id.thirdRow), login.passwordEditText, password);
		view(login, R.id.loginButton).performClick();
		Screens.waitFor(login::isFinishing);
		return login;
	}

	@Test
	public void loginKeepsTheAccountAndReturns101() {
		PodLoginActivity login = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		assertEquals("普通会员登录", login.loginType.getText().toString());
		view(login, R.id.firstRow).performClick();
		assertEquals(View.VISIBLE, view(login, "ChooseLoginTypeDialogFragment", R.id.normalLoginSelected).getVisibility());
		assertEquals(View.GONE, view(login, "ChooseLoginTypeDialogFragment", R.id.businessLoginSelected).getVisibility());
		view(login, "ChooseLoginTypeDialogFragment", R.id.businessLogin).performClick();
		assertEquals("商旅卡登录", login.loginType.getText().toString());

		type(view(login, R.id.secondRow), login.userNameEditText, "podtest");
		assertEquals(View.GONE, login.userNameEditText.getVisibility());
		assertEquals("podtest", login.userNameText.getText().toString());
		type(view(login, R.id.thirdRow), login.passwordEditText, "654321");
		view(login, R.id.loginButton).performClick();
		assertEquals("用户名或密码错误", message(nextAlert(null)));

		type(view(login, R.id.thirdRow), login.passwordEditText, "123456");
		view(login, R.id.loginButton).performClick();
		Screens.waitFor(() -> "13800138000".equals(login.getPodShared().getString("userPhone", null)));
		assertEquals(101, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		assertTrue(LoginState.isLogin(login));
		assertEquals("张三", login.getPodShared().getString("userName", null));
		LoginPrefs_ prefs = new LoginPrefs_(login);
		assertEquals("podtest", prefs.userName().get());
		assertTrue(prefs.isTravel().get() && prefs.isLogin().get());

		PodLoginActivity again = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		assertEquals("podtest", again.userNameText.getText().toString());
		assertEquals("123456", again.passwordText.getText().toString());
		assertEquals("商旅卡登录", again.loginType.getText().toString());
	}

	@Test
	public void registerSendsACodeRegistersAndLogsIn() {
		String mobile = "139" + String.format("%08d", System.currentTimeMillis() % 100000000);
		PodLoginActivity login = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		view(login, R.id.registerButton).performClick();
		Intent started = shadowOf(login).getNextStartedActivity();
		PodRegisterActivity register = Robolectric.buildActivity(PodRegisterActivity_.class, started).setup().get();

		view(register, R.id.secondRow).performClick();
		String tag = "PhoneVerifyDialogFragment";
		View phoneRow = view(register, tag, R.id.phoneNumberLayout);
		EditText phone = (EditText) view(register, tag, R.id.phoneNumberEditText);
		View gain = view(register, tag, R.id.gainVerifyCodeLayout);
		type(phoneRow, phone, "2380013800");
		assertEquals("请您输入正确的手机号码", toast(gain::performClick));
		type(phoneRow, phone, "13800138000");
		assertEquals("手机已经是注册帐号", toast(gain::performClick));
		type(phoneRow, phone, mobile);
		gain.performClick();
		TextView countdown = (TextView) view(register, tag, R.id.verifyCodeTime);
		Screens.waitFor(() -> countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().contains("59"));
		assertEquals("60秒内已经发送过了", toast(gain::performClick));
		String code = Screens.server().lastCode(mobile);
		type(view(register, tag, R.id.inputVerifyCodeLayout), view(register, tag, R.id.phoneVerifyEditText), code.equals("000000") ? "111111" : "000000");
		view(register, tag, R.id.confirmButton).performClick();
		assertEquals(mobile, register.userNameText.getText().toString());

		type(view(register, R.id.thirdRow), register.passwordEditText, "abc123");
		type(view(register, R.id.fourthRow), register.secondPasswordEditText, "abc123");
		register.agreementCheckBox.setChecked(true);
		assertEquals(register.getString(R.string.identify_error), toast(view(register, R.id.registerButton)::performClick));

		view(register, R.id.secondRow).performClick();
		type(view(register, tag, R.id.inputVerifyCodeLayout), view(register, tag, R.id.phoneVerifyEditText), code);
		view(register, tag, R.id.confirmButton).performClick();
		view(register, R.id.registerButton).performClick();
		AlertDialog done = nextAlert(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals("注册成功！", message(done));
		done.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Screens.waitFor(register::isFinishing);
		assertEquals(101, shadowOf(register).getResultCode());
		assertEquals(mobile, new LoginPrefs_(register).userName().get());
		assertTrue(LoginState.isLogin(register));
		shadowOf(login).receiveResult(started, 101, null);
		assertTrue(login.isFinishing());
		assertEquals(101, shadowOf(login).getResultCode());
	}
}
