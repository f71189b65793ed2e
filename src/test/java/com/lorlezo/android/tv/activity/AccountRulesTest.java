/*
 * Checks the login and register screens' field rules, the order detail dialog's price and cancel
 * button, and the empty-list texts on My's three tabs, all under Robolectric. Setup and teardown
 * are handed to a held AccountJobsTest instance. That class's static helpers type into rows, find
 * views and capture alert dialogs. Each form check fills in one more field and clicks again, so
 * every assertion sees exactly one rule still broken.
 */
package com.lorlezo.android.tv.activity;

import android.view.View;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.OrderManagerDetaileBean;
import com.lorlezo.android.tv.fragments.PodMyCouponFragment;
import com.lorlezo.android.tv.fragments.PodMyOrderDeatilDialogFragment_;
import com.lorlezo.android.tv.fragments.PodMyOrderFragment;
import com.lorlezo.android.tv.fragments.PodMySelfPriceFragment;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import static com.lorlezo.android.tv.activity.AccountJobsTest.alert;
import static com.lorlezo.android.tv.activity.AccountJobsTest.message;
import static com.lorlezo.android.tv.activity.AccountJobsTest.type;
import static com.lorlezo.android.tv.activity.AccountJobsTest.view;
import static com.lorlezo.android.tv.activity.AccountJobsTest.waitForTab;
import static org.junit.Assert.assertEquals;

/** The login and register checks, the order detail dialog's price and cancel rule, and My's empty tabs. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

	/**
	 * A plain instance that the runner does not manage, kept only so that its loggedOut and logOut
	 * can run around each test here.
	 */
	private final AccountJobsTest session = new AccountJobsTest();

	@Before
	public void loggedOut() throws Exception {
		session.loggedOut();
	}

	@After
	public void logOut() throws Exception {
		session.logOut();
	}

	/**
	 * Performs the click inside alert and returns the message of the dialog it captures. Every
	 * validation failure in these tests except the missing verify code is reported this way.
	 */
	private static String alertAfter(View button) {
		return message(alert(button::performClick));
	}

	@Test
	public void loginOperationChecksNameAndPasswordBeforeTheRequest() {
		PodLoginActivity login = Robolectric.buildActivity(PodLoginActivity_.class).setup().get();
		View button = view(login, R.id.loginButton);
		// Nothing has been typed yet, so the account rule fires first. Each later step fills the
		// field that the previous assertion complained about.
		assertEquals("帐号不能为空", alertAfter(button));
		type(view(login, R.id.secondRow), login.userNameEditText, "podtest");
		assertEquals("密码不能为空", alertAfter(button));
		type(view(login, R.id.thirdRow), login.passwordEditText, "12345");
		// Five characters break the length rule, which sets the minimum at six.
		assertEquals("密码长度不够，至少需要6位", alertAfter(button));
	}

	@Test
	public void registerOperationChecksCodeMobilePasswordsAndAgreement() {
		PodRegisterActivity register = Robolectric.buildActivity(PodRegisterActivity_.class).setup().get();
		View button = view(register, R.id.registerButton);
		// A missing verify code is reported by a toast rather than an alert, so it is read from
		// ShadowToast.
		button.performClick();
		assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
		// Calling the verify dialog's sure callback directly sets the mobile number and code
		// without showing the dialog. An empty mobile number then gives the empty-number alert.
		register.onPhoneVerifyDialogSureButtonClick("", "123456");
		assertEquals("手机号不能为空", alertAfter(button));
		register.onPhoneVerifyDialogSureButtonClick("23800138000", "123456");
		// The expected messages that begin with a newline are matched exactly, newline included.
		assertEquals("\n手机格式不正确", alertAfter(button));
		register.onPhoneVerifyDialogSureButtonClick("13900000000", "123456");
		assertEquals("密码不能为空", alertAfter(button));
		type(view(register, R.id.thirdRow), register.passwordEditText, "12345");
		// Five characters fall outside the 6 to 18 range.
		assertEquals("密码长度6-18位", alertAfter(button));
		type(view(register, R.id.thirdRow), register.passwordEditText, "123456");
		type(view(register, R.id.fourthRow), register.secondPasswordEditText, "654321");
		assertEquals("请确认两次输入的密码是否一致", alertAfter(button));
		type(view(register, R.id.fourthRow), register.secondPasswordEditText, "123456");
		// Every field is now valid, so only the unticked agreement is left to report.
		assertEquals("\n请勾选，“我已同意注册协议”", alertAfter(button));
	}

	/**
	 * Builds a two-night order (1 to 3 January) for the dialog. Status, total and deposit are the
	 * only fields the tests vary.
	 */
	private static OrderManagerDetaileBean order(String status, String total, String deposit) {
		OrderManagerDetaileBean o = new OrderManagerDetaileBean();
		o.setRoom_order_id("100009");
		o.setCheck_in_date("2030-01-01");
		o.setCheck_out_date("2030-01-03");
		o.setOrder_status_code(status);
		o.setTotal_price(total);
		o.setDeposit(deposit);
		return o;
	}

	/** Shows the detail dialog for the order on My and gives its price and whether cancel shows. */
	private static String detail(PodMyActivity my, OrderManagerDetaileBean order) {
		// A new tag on each call keeps the dialogs apart. Earlier dialogs stay in the fragment
		// manager, and lookups by tag must find this one.
		String tag = "detail" + System.nanoTime();
		PodMyOrderDeatilDialogFragment_.builder().mOrderManagerDetaileBean(order).build().show(my.getSupportFragmentManager(), tag);
		// show only commits the transaction. Idling the main looper lets the dialog build its
		// views before they are read.
		ShadowLooper.idleMainLooper();
		return ((TextView) view(my, tag, R.id.orderPrice)).getText() + " " + ((TextView) view(my, tag, R.id.totalNight)).getText() + " "
				+ (view(my, tag, R.id.cancelButton).getVisibility() == View.VISIBLE ? "cancel" : "no cancel");
	}

	@Test
	public void orderDetailShowsTotalLessDepositAndCancelOnlyForUnpaidSmallDeposits() {
		PodMyActivity my = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		// 199.5 less 50 is 149.5, shown as 149, and status 0 with a deposit of 50 shows cancel. A
		// deposit of 60 hides cancel. A deposit equal to the total shows 0. Status 1 shows the
		// whole total and no cancel.
		assertEquals("149 2 cancel", detail(my, order("0", "199.5", "50")));
		assertEquals("139 2 no cancel", detail(my, order("0", "199", "60")));
		assertEquals("0 2 no cancel", detail(my, order("0", "40", "40")));
		assertEquals("199 2 no cancel", detail(my, order("1", "199", "0")));
	}

	@Test
	public void myTabsShowTheNoContentTextForEmptyLists() throws Exception {
		// Builds an eleven-digit number that changes on every run, so registration meets an unused
		// number. For example, millis ending in 12345678 give 13712345678.
		String mobile = "137" + String.format("%08d", System.currentTimeMillis() % 100000000);
		HashMap<String, String> p = new HashMap<String, String>();
		p.put("mobile", mobile);
		p.put("isCheckMobile", "1");
		assertEquals("OK", WebServiceUtil.CallWebService("MobileSendCode", p));
		p.put("password", "abc123");
		// The code that MobileSendCode issued is read back from the server, so registration can
		// complete without a phone.
		p.put("code", Screens.server().lastCode(mobile));
		assertEquals("ok", WebServiceUtil.CallWebService("MobileRegister", p));
		AccountJobsTest.login(mobile, "abc123");

		PodMyActivity my = Robolectric.buildActivity(PodMyActivity_.class).setup().get();
		// Each tab loads asynchronously. waitFor holds until the given fragment is shown, and only
		// then is its empty view read.
		waitForTab(my, PodMyOrderFragment.class);
		assertEquals(mobile, my.phoneNumber.getText().toString());
		assertEquals("对不起，您没有订单!", noContent(my));
		my.couponCheckBox.performClick();
		waitForTab(my, PodMyCouponFragment.class);
		assertEquals("对不起，您没有优惠券!", noContent(my));
		my.privilegeCheckBox.performClick();
		waitForTab(my, PodMySelfPriceFragment.class);
		assertEquals("对不起，您没有特权券!", noContent(my));
	}

	private static String noContent(PodMyActivity my) {
		View box = view(my, R.id.noContentView);
		// The no-content box must be visible, not merely hold the text.
		assertEquals(View.VISIBLE, box.getVisibility());
		return ((TextView) box.findViewById(R.id.noContentText)).getText().toString();
	}
}
