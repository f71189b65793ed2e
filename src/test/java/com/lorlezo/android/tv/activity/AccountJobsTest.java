/*
 * Drives the account screens end to end against the shared WapServer. Helpers find views,
 * including those inside dialog fragments looked up by tag, type into edit rows, wait for alerts
 * and toasts, and click list rows. They all wait through Screens.waitFor, because replies come
 * back on other threads. Each test starts logged out, and the same clearing runs again after each
 * test.
 */
package com.lorlezo.android.tv.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.MyMemberCardBean;
import com.lorlezo.android.tv.bean.MyOrderManagerBean;
import com.lorlezo.android.tv.fragments.PodMyCardFragment;
import com.lorlezo.android.tv.fragments.PodMyCouponFragment;
import com.lorlezo.android.tv.fragments.PodMyOrderFragment;
import com.lorlezo.android.tv.fragments.PodMySelfPriceFragment;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.views.MyCardListItemView;
import com.lorlezo.android.tv.views.MyCardListItemView_;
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
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Login, register, My account and logout, against the service stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

	@Before
	public void loggedOut() throws Exception {
		Screens.server();
		// Order matters: the service login runs first, then logOut clears every kind of login
		// state on top of it.
		WebServiceLogin.webServiceLogin();
		logOut();
	}

	@After
	public void logOut() throws Exception {
		// Clears three places a login lives: the in-memory LoginState, the saved LoginPrefs_ and
		// the service, through LoginOut2. Leaving any one of them set would let a later test start
		// logged in.
		LoginState.setUserid(null, null);
		new LoginPrefs_(RuntimeEnvironment.getApplication()).clear();
		WebServiceUtil.CallWebService("LoginOut2", null);
	}

	static View view(Activity a, int id) {
		return a.findViewById(id);
	}

	/** The view of the fragment shown under the tag (a dialog's content). */
	static View view(FragmentActivity a, String tag) {
		// Idles first, so a fragment transaction that a click has just committed is applied before
		// the lookup.
		ShadowLooper.idleMainLooper();
		Screens.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null);
		return a.getSupportFragmentManager().findFragmentByTag(tag).getView();
	}

	static View view(FragmentActivity a, String tag, int id) {
		return view(a, tag).findViewById(id);
	}

	/** Clicks a row, types into the edit box it opens and ends the edit with the editor action. */
	static void type(View row, View edit, String text) {
		row.performClick();
		((EditText) edit).setText(text);
		((EditText) edit).onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	/** Runs the action and waits for the alert dialog that it brings up. */
	static AlertDialog alert(Runnable action) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		action.run();
		// Compares with the dialog shown before the action, so an older alert is not mistaken for
		// the new one.
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	static String message(AlertDialog dialog) {
		return shadowOf(dialog).getMessage().toString();
	}

	static void ok(AlertDialog dialog) {
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
	}

	/** Opens the login type dialog, notes the marker shown and picks business login. */
	static String pickBusiness(PodLoginActivity login) {
		view(login, R.id.firstRow).performClick();
		String tag = "ChooseLoginTypeDialogFragment";
		// Builds a marker, "normal" or "business", from whichever tick is visible, which records
		// the state before the pick. It then appends the label the login screen shows after the
		// pick.
		String shown = view(login, tag, R.id.normalLoginSelected).getVisibility() == View.VISIBLE ? "normal" : "";
		shown += view(login, tag, R.id.businessLoginSelected).getVisibility() == View.VISIBLE ? "business" : "";
		view(login, tag, R.id.businessLogin).performClick();
		return shown + " -> " + login.loginType.getText();
	}

	static String toast(Runnable action) {
		// Resets first, or a toast from an earlier step would satisfy the wait at once.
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
		// The login screen finishes itself on success, so waiting for that means the login state
		// is saved before the caller goes on.
		Screens.waitFor(login::isFinishing);
		return login;
	}

	@Test
	public void loginKeepsTheAccountAndReturns101() {
		PodLoginActivity login = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		// A new screen starts on normal login. Calling pickBusiness twice checks that the dialog
		// ticks normal the first time and business the second, because the choice sticks.
		assertEquals("普通会员登录", login.loginType.getText().toString());
		assertEquals("normal -> 商旅卡登录", pickBusiness(login));
		assertEquals("business -> 商旅卡登录", pickBusiness(login));

		type(view(login, R.id.secondRow), login.userNameEditText, "podtest");
		// After the editor action, the row hides its edit box and shows the typed text in a label.
		assertEquals(View.GONE, login.userNameEditText.getVisibility());
		assertEquals("podtest", login.userNameText.getText().toString());
		type(view(login, R.id.thirdRow), login.passwordEditText, "654321");
		// A wrong password brings up an alert with the service's error message and leaves the
		// screen open for another try.
		assertEquals("用户名或密码错误", message(alert(view(login, R.id.loginButton)::performClick)));

		type(view(login, R.id.thirdRow), login.passwordEditText, "123456");
		view(login, R.id.loginButton).performClick();
		// Waits for the saved phone, which is written once the reply is handled, before checking
		// the result code 101 and that the screen is finishing.
		Screens.waitFor(() -> "13800138000".equals(login.getPodShared().getString("userPhone", null)));
		assertEquals(101, shadowOf(login).getResultCode());
		assertTrue(login.isFinishing());
		assertTrue(LoginState.isLogin(login));
		assertEquals("张三", login.getPodShared().getString("userName", null));
		LoginPrefs_ prefs = new LoginPrefs_(login);
		assertEquals("podtest", prefs.userName().get());
		assertTrue(prefs.isTravel().get() && prefs.isLogin().get());

		// A second screen reads back the saved name, password and login type from LoginPrefs_.
		PodLoginActivity again = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		assertEquals("podtest", again.userNameText.getText().toString());
		assertEquals("123456", again.passwordText.getText().toString());
		assertEquals("商旅卡登录", again.loginType.getText().toString());
	}

	@Test
	public void registerSendsACodeRegistersAndLogsIn() {
		// Builds a new mobile on each run: "139" plus the last eight digits of the clock in
		// milliseconds, zero-padded; a clock of 1234567 gives 13901234567.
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
		// Makes three sends: a number the screen rejects as malformed, one already registered,
		// then the new mobile; each rejection comes back as a toast.
		type(phoneRow, phone, "2380013800");
		assertEquals("请您输入正确的手机号码", toast(gain::performClick));
		type(phoneRow, phone, "13800138000");
		assertEquals("手机已经是注册帐号", toast(gain::performClick));
		type(phoneRow, phone, mobile);
		gain.performClick();
		TextView countdown = (TextView) view(register, tag, R.id.verifyCodeTime);
		// The countdown showing 59 proves the code was sent; a second send within the minute is
		// refused.
		Screens.waitFor(() -> countdown.getVisibility() == View.VISIBLE && countdown.getText().toString().contains("59"));
		assertEquals("60秒内已经发送过了", toast(gain::performClick));
		String code = Screens.server().lastCode(mobile);
		// A leading 0 makes the code wrong on purpose, so the register button later fails with
		// identify_error.
		type(view(register, tag, R.id.inputVerifyCodeLayout), view(register, tag, R.id.phoneVerifyEditText), "0" + code);
		view(register, tag, R.id.confirmButton).performClick();
		assertEquals(mobile, register.userNameText.getText().toString());

		type(view(register, R.id.thirdRow), register.passwordEditText, "abc123");
		type(view(register, R.id.fourthRow), register.secondPasswordEditText, "abc123");
		view(register, R.id.agreementContentButton).performClick();
		ArrayList<View> agreement = new ArrayList<View>();
		view(register, "AgreenmentContentDialogFragment").findViewsWithText(agreement, register.getString(R.string.agreement_content),
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, agreement.size());
		// The agreement dialog must show the agreement text exactly once. The box is ticked so
		// that only the wrong code blocks registration.
		register.agreementCheckBox.setChecked(true);
		assertEquals(register.getString(R.string.identify_error), toast(view(register, R.id.registerButton)::performClick));

		// Enters the mobile again with the right code, which the server reported through lastCode.
		view(register, R.id.secondRow).performClick();
		type(view(register, tag, R.id.phoneNumberLayout), view(register, tag, R.id.phoneNumberEditText), mobile);
		type(view(register, tag, R.id.inputVerifyCodeLayout), view(register, tag, R.id.phoneVerifyEditText), code);
		view(register, tag, R.id.confirmButton).performClick();
		AlertDialog done = alert(view(register, R.id.registerButton)::performClick);
		assertEquals("注册成功！", message(done));
		ok(done);
		Screens.waitFor(register::isFinishing);
		assertEquals(101, shadowOf(register).getResultCode());
		assertEquals(mobile, new LoginPrefs_(register).userName().get());
		assertTrue(LoginState.isLogin(register));
		// Hands the register result back to the login screen, which then finishes with the same
		// code 101.
		shadowOf(login).receiveResult(started, 101, null);
		assertTrue(login.isFinishing());
		assertEquals(101, shadowOf(login).getResultCode());
	}

	static <T> T item(Activity a, int id, int position) {
		// An unchecked cast: the caller's target type decides, and a wrong type fails only where
		// the result is used.
		return (T) ((AdapterView<?>) view(a, id)).getAdapter().getItem(position);
	}

	static void clickItem(Activity a, int id, int position) {
		AdapterView<?> list = (AdapterView<?>) view(a, id);
		// Builds a new row view because performItemClick needs one, and passes the position as the
		// id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	/** Waits until the tab's fragment in the detail container is of the given class and shown. */
	static void waitForTab(FragmentActivity a, Class<?> type) {
		// Both the fragment's class and its view must be ready, because a tab switch replaces the
		// fragment through a transaction that has not yet run.
		Screens.waitFor(() -> type.isInstance(a.getSupportFragmentManager().findFragmentById(R.id.itemDetailContainer))
				&& a.getSupportFragmentManager().findFragmentById(R.id.itemDetailContainer).getView() != null);
	}

	@Test
	public void myAccountShowsOrdersCardsCouponsAndPrivileges() throws Exception {
		PodMyActivity first = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		// Opening My while logged out shows a toast and starts login; cancelling that login
		// finishes My.
		assertEquals(first.getString(R.string.cue_login), ShadowToast.getTextOfLatestToast());
		Intent toLogin = shadowOf(first).getNextStartedActivity();
		assertEquals(PodLoginActivity_.class.getName(), toLogin.getComponent().getClassName());
		shadowOf(first).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
		assertTrue(first.isFinishing());

		PodMyActivity my = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		toLogin = shadowOf(my).getNextStartedActivity();
		// Logs in on a separate login screen and books an order, and only then delivers 101 to My,
		// so My's first list load already includes the order.
		login("podtest", "123456");
		String orderId = unpaidOrder();
		shadowOf(my).receiveResult(toLogin, 101, null);
		Screens.waitFor(() -> "13800138000".equals(my.phoneNumber.getText().toString()));
		assertTrue(my.orderCheckBox.isChecked());
		waitForTab(my, PodMyOrderFragment.class);
		MyOrderManagerBean newest = item(my, R.id.list, 0);
		assertEquals(orderId, newest.getRoom_order_id());
		// The newest order comes first in the list and is unpaid, with code "0".
		assertEquals("0", newest.getOrder_status_code());

		clickItem(my, R.id.list, 0);
		String tag = "PodMyOrderDeatilDialogFragment";
		assertEquals("订单号：" + orderId, ((TextView) view(my, tag, R.id.orderID)).getText().toString());
		// The detail dialog shows the order id and the price 199, and offers cancel.
		assertEquals("199", ((TextView) view(my, tag, R.id.orderPrice)).getText().toString());
		View cancel = view(my, tag, R.id.cancelButton);
		assertEquals(View.VISIBLE, cancel.getVisibility());
		AlertDialog done = alert(cancel::performClick);
		assertEquals("订单取消成功！", message(done));
		ok(done);
		// After the confirmation, the list reloads and the same first order now has code "4".
		Screens.waitFor(() -> "4".equals(((MyOrderManagerBean) item(my, R.id.list, 0)).getOrder_status_code()));

		my.cardCheckBox.performClick();
		waitForTab(my, PodMyCardFragment.class);
		AdapterView<?> cards = (AdapterView<?>) view(my, R.id.list);
		View card = cards.getAdapter().getView(0, null, cards);
		assertEquals("会员卡号：M800101", ((TextView) card.findViewById(R.id.cardId)).getText().toString());
		// The card row puts a minus sign before the discount. A bean built by hand with 95 checks
		// the same rule without the service.
		assertEquals("-30", ((TextView) card.findViewById(R.id.discountValue)).getText().toString());
		MyMemberCardBean plain = new MyMemberCardBean();
		plain.setCardPriceName("95");
		MyCardListItemView row = MyCardListItemView_.build(my);
		row.bind(plain);
		assertEquals("-95", ((TextView) row.findViewById(R.id.discountValue)).getText().toString());

		my.couponCheckBox.performClick();
		waitForTab(my, PodMyCouponFragment.class);
		// The coupon grid holds three vouchers; tapping one opens HttpShowActivity with the rules
		// title and a link to the voucher page.
		assertEquals(3, ((AdapterView<?>) view(my, R.id.gridView)).getAdapter().getCount());
		clickItem(my, R.id.gridView, 0);
		Intent rules = shadowOf(my).getNextStartedActivity();
		assertEquals(HttpShowActivity.class.getName(), rules.getComponent().getClassName());
		assertEquals("使用规则", rules.getStringExtra("title"));
		assertTrue(rules.getStringExtra("link").endsWith("/pages/voucher"));

		my.privilegeCheckBox.performClick();
		waitForTab(my, PodMySelfPriceFragment.class);
		clickItem(my, R.id.gridView, 0);
		// Rows on the privilege tab link to the privilege page instead.
		assertTrue(shadowOf(my).getNextStartedActivity().getStringExtra("link").endsWith("/pages/privilege"));
	}

	/** Books room 1011 of hotel 101 for tonight on the app's service session: an unpaid order. */
	static String unpaidOrder() throws Exception {
		// Calls the service directly. InitOrder must answer "ok" before SaveOrder, and SaveOrder's
		// reply has two characters before the order id, which is why substring(2) is used.
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("HotelID", "101");
		p.put("RoomType", "1011");
		// Tonight to tomorrow by the local clock, as yyyy-MM-dd.
		p.put("InDate", LocalDate.now().toString());
		p.put("InDate2", LocalDate.now().plusDays(1).toString());
		p.put("RoomCount", "1");
		p.put("LinkMobile", "13800138000");
		assertEquals("ok", WebServiceUtil.CallWebService("InitOrder", p));
		return WebServiceUtil.CallWebService("SaveOrder", new HashMap<String, String>()).substring(2);
	}

	@Test
	public void logoutClearsTheLoginAndGoesHome() {
		login("podtest", "123456");
		PodMyActivity my = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		Screens.waitFor(() -> "13800138000".equals(my.phoneNumber.getText().toString()));
		// Logout asks first; confirming brings up a second alert and clears the saved login before
		// that alert is dismissed.
		AlertDialog ask = alert(view(my, R.id.logOut)::performClick);
		assertEquals("您是否要注销吗？", message(ask));
		AlertDialog done = alert(() -> ok(ask));
		assertEquals("注销成功", message(done));
		assertFalse(new LoginPrefs_(my).isLogin().get());
		ok(done);
		// Dismissing the result alert clears LoginState, finishes My and returns to home.
		assertFalse(LoginState.isLogin(my));
		assertTrue(my.isFinishing());
		assertEquals(PodHomeActivity_.class.getName(), shadowOf(my).getNextStartedActivity().getComponent().getClassName());

		// A new My screen now goes straight to login.
		PodMyActivity again = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		assertEquals(PodLoginActivity_.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
