/*
 * Runs the member ordering flow for room 1011 of hotel 101 under Robolectric. It opens the order
 * from hotel detail, changes room count, member card and coupon through dialogs, checks phone
 * validation, submits, and confirms the order on the success screen and on the server. logIn
 * reproduces the login screen's success path, and openOrder builds the order screen. Both are
 * static so other tests can reuse them. Dialog helpers wait for a fragment's view before reading
 * it, because the dialogs are created asynchronously.
 */
package com.lorlezo.android.tv.activity;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.fragments.ChooseCouponDialogFragment;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.request.LoginRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import java.time.LocalDate;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A logged-in member orders room 1011 of hotel 101 and sees the placed order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	/**
	 * The Robolectric application, used for intents and shared preferences.
	 */
	private Context app;

	@Before
	public void memberLoggedIn() throws Exception {
		app = RuntimeEnvironment.getApplication();
		logIn(app);
	}

	@After
	public void logOut() throws Exception {
		// Ends the server session and clears the local login state, so the next test logs in from
		// scratch.
		WebServiceUtil.CallWebService("LoginOut2", null);
		LoginState.setUserid(null, null);
	}

	/** Logs the seeded member in as PodLoginActivity's success path does: prefs, login state, profile. */
	public static void logIn(Context app) throws Exception {
		Screens.server();
		// Sets the booking dates from the current time, so getInDayAndMonth2 and the server agree
		// on check-in.
		PodinnDefault.initTime(System.currentTimeMillis());
		WebServiceLogin.webServiceLogin();
		String login = (String) WebServiceUtil.request(new LoginRequest(null, "podtest", "123456", false));
		// Writes the same login preferences that a successful login keeps, marking the user as
		// logged in.
		new LoginPrefs_(app).edit().userName().put("podtest").passWord().put("123456").isTravel().put(false).isLogin().put(true).apply();
		LoginState.setUserid(null, login);
		// Fetches the member profile and stores the first entry's name and phone, where the order
		// screen can read them.
		MyPodinBean me = ((MyPodinParser) WebServiceUtil.request(new MyPodinRequest(null))).getMyPodinBeanList().get(0);
		app.getSharedPreferences("MyPodShared", Context.MODE_PRIVATE).edit()
				.putString("userName", me.getPM_NAME()).putString("userPhone", me.getPM_MOBILE()).commit();
	}

	@Test
	public void memberPricesTheOrderByCountCardAndCouponThenSubmits() {
		PodHotelOrderActivity order = openOrder(app);
		// One room with the gold card costs 199.
		assertEquals("199", text(order, R.id.orderPrice));
		assertEquals("铺卡金卡", text(order, R.id.cardTypeName));
		assertEquals(PodinnDefault.getInDayAndMonth2(), text(order, R.id.checkinTime));

		order.findViewById(R.id.secondRow).performClick();
		DialogFragment rooms = dialog(order, "RoomCountDialogFragment");
		assertEquals(View.VISIBLE, rooms.getView().findViewById(R.id.oneRoomSelected).getVisibility());
		assertEquals(View.GONE, rooms.getView().findViewById(R.id.twoRoomSelected).getVisibility());
		rooms.getView().findViewById(R.id.twoRoom).performClick();
		// Two rooms double the price to 398.
		Screens.waitFor(() -> "398".equals(text(order, R.id.orderPrice)));
		assertEquals("2间", text(order, R.id.roomCount));

		order.findViewById(R.id.thirdRow).performClick();
		ListView cards = dialog(order, "ChooseMemberCardDialogFragment").getView().findViewById(R.id.list);
		assertEquals(View.VISIBLE, cards.getAdapter().getView(0, null, cards).findViewById(R.id.rightSelectedImage).getVisibility());
		assertEquals(View.GONE, cards.getAdapter().getView(1, null, cards).findViewById(R.id.rightSelectedImage).getVisibility());
		click(cards, 1);
		// The VIP5 card prices a room at 229, so two rooms cost 458.
		Screens.waitFor(() -> "458".equals(text(order, R.id.orderPrice)));
		assertEquals("铺卡VIP5", text(order, R.id.cardTypeName));

		// a privilege needs one room
		click(coupons(order), 0);
		assertEquals("使用特权券只能选一间房!", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.secondRow).performClick();
		dialog(order, "RoomCountDialogFragment").getView().findViewById(R.id.oneRoom).performClick();
		Screens.waitFor(() -> "229".equals(text(order, R.id.orderPrice)));
		click(coupons(order), 0);
		// The privilege sets the price to 99 and locks the room count.
		Screens.waitFor(() -> "99".equals(text(order, R.id.orderPrice)));
		assertEquals("首晚特权价99元", text(order, R.id.couponName));
		order.findViewById(R.id.secondRow).performClick();
		assertEquals("使用特权券后不可操作!", ShadowToast.getTextOfLatestToast());
		ListView coupons = coupons(order);
		View privilegeRow = coupons.getAdapter().getView(0, null, coupons);
		assertEquals(View.VISIBLE, privilegeRow.findViewById(R.id.rightSelectedImage).getVisibility());
		click(coupons, 1);
		// Switching to the 20-yuan cash coupon gives 229 - 20 = 209.
		Screens.waitFor(() -> "209".equals(text(order, R.id.orderPrice)));
		assertEquals("20元现金券", text(order, R.id.couponName));

		order.findViewById(R.id.fifthRow).performClick();
		EditText phone = order.findViewById(R.id.phoneNumberEditText);
		// An empty number, then a 10-digit number starting with 2, are each refused at submit
		// time. IME_ACTION_DONE commits each edit, as the keyboard would.
		phone.setText("");
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		order.findViewById(R.id.SixthRow).performClick();
		assertEquals("请添加联系方式!", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.fifthRow).performClick();
		phone.setText("2391234567");
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		order.findViewById(R.id.SixthRow).performClick();
		assertEquals("请填写正确的联系方式!", ShadowToast.getTextOfLatestToast());
		order.findViewById(R.id.fifthRow).performClick();
		phone.setText("13912345678");
		phone.onEditorAction(EditorInfo.IME_ACTION_DONE);
		assertEquals("13912345678", text(order, R.id.phoneNumber));
		order.findViewById(R.id.SixthRow).performClick();
		PodHotelOrderSuccessActivity done = Screens.next(PodHotelOrderSuccessActivity_.class);
		assertTrue(text(done, R.id.orderID).matches("订单号：\\d+"));
		// The success screen repeats the final price and the phone number.
		assertEquals("209", text(done, R.id.orderPrice));
		assertEquals("13912345678", text(done, R.id.phoneNumber));
	}

	@Test
	public void successScreenShowsTheOrderAndGoesHome() throws Exception {
		PodHotelOrderActivity order = openOrder(app);
		order.findViewById(R.id.SixthRow).performClick();
		PodHotelOrderSuccessActivity done = Screens.next(PodHotelOrderSuccessActivity_.class);
		// Keeps the bare order number so it can be looked up on the server later.
		String id = text(done, R.id.orderID).replace("订单号：", "");
		assertEquals("铺子酒店上海人民广场店", text(done, R.id.hotelName));
		assertEquals("地址：上海市黄浦区西藏中路100号", text(done, R.id.hotelAddress));
		assertEquals("标准大床房", text(done, R.id.roomTypeName));
		assertEquals("1", text(done, R.id.roomCount));
		assertEquals("1", text(done, R.id.totalNight));
		assertEquals(PodinnDefault.getInDayAndMonth2(), text(done, R.id.checkinTime));
		assertEquals(PodinnDefault.getLeaveDayAndMonth2(), text(done, R.id.checkoutTime));
		// The phone number was never edited in this test, so the default contact number appears.
		assertEquals("13800138000", text(done, R.id.phoneNumber));
		assertEquals("199", text(done, R.id.orderPrice));

		// Both the back button and the back key lead to the home screen.
		done.findViewById(R.id.back).performClick();
		Screens.next(PodHomeActivity_.class);
		done.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		Screens.next(PodHomeActivity_.class);

		HashMap<String, String> days = new HashMap<String, String>();
		// A window from yesterday to tomorrow covers today's order, whatever the time of day.
		days.put("start", LocalDate.now().minusDays(1).toString());
		days.put("end", LocalDate.now().plusDays(1).toString());
		assertTrue(WebServiceUtil.CallWebService("GetOrderList", days).contains("<room_order_id>" + id + "</room_order_id>"));
	}

	static ListView coupons(PodHotelOrderActivity order) {
		order.findViewById(R.id.fourthRow).performClick();
		// The coupon dialog uses the same tag as the member card dialog, so this waits until that
		// tag holds a ChooseCouponDialogFragment and not an earlier card dialog.
		Screens.waitFor(() -> order.getSupportFragmentManager().findFragmentByTag("ChooseMemberCardDialogFragment") instanceof ChooseCouponDialogFragment);
		return dialog(order, "ChooseMemberCardDialogFragment").getView().findViewById(R.id.list);
	}

	static PodHotelOrderActivity openOrder(Context app) {
		PodHotelDetailActivity detail = Robolectric.buildActivity(PodHotelDetailActivity_.class,
				PodHotelDetailActivity_.intent(app).hotelID("101").get()).setup().get();
		ListView rooms = detail.findViewById(R.id.list);
		Screens.waitFor(() -> rooms.getAdapter() != null);
		int row = 0;
		// Looks for the row with room type 1011. The loop has no bound, so it relies on that room
		// being listed.
		while (!"1011".equals(((LoadHotelDetailPriceInfoBean) rooms.getAdapter().getItem(row)).getRoomTypeId())) {
			row++;
		}
		click(rooms, row);
		PodHotelOrderActivity order = Screens.next(PodHotelOrderActivity_.class);
		Screens.waitFor(() -> text(order, R.id.orderPrice).length() > 0);
		return order;
	}

	private static DialogFragment dialog(FragmentActivity activity, String tag) {
		// Waits for both the fragment and its view, because the view exists only after the
		// transaction has run.
		Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
				&& activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static void click(ListView list, int row) {
		// Uses the adapter's id for the row, as a real list click would.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
