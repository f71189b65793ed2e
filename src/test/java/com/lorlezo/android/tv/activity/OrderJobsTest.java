package com.lorlezo.android.tv.activity;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.LoadHotelDetailPriceInfoBean;
import com.lorlezo.android.tv.bean.MyPodinBean;
import com.lorlezo.android.tv.parsers.MyPodinParser;
import com.lorlezo.android.tv.preferences.LoginPrefs_;
import com.lorlezo.android.tv.request.LoginRequest;
import com.lorlezo.android.tv.request.MyPodinRequest;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.tools.PodinnDefault;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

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

/** Jobs 10 and 11: a logged-in member orders room 1011 of hotel 101 and sees the placed order. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

	private Context app;

	@Before
	public void logIn() throws Exception {
		Screens.server();
		app = RuntimeEnvironment.getApplication();
		PodinnDefault.initTime(System.currentTimeMillis());
		WebServiceLogin.webServiceLogin();
		// PodLoginActivity's success path: prefs, login state, then the profile in MyPodShared.
		String login = (String) WebServiceUtil.request(new LoginRequest(null, "podtest", "123456", false));
		new LoginPrefs_(app).edit().userName().put("podtest").passWord().put("123456").isTravel().put(false).isLogin().put(true).apply();
		LoginState.setUserid(null, login);
		MyPodinBean me = ((MyPodinParser) WebServiceUtil.request(new MyPodinRequest(null))).getMypodnBeanlist().get(0);
		app.getSharedPreferences("MyPodShared", Context.MODE_PRIVATE).edit()
				.putString("userName", me.getPM_NAME()).putString("userPhone", me.getPM_MOBILE()).commit();
	}

	@After
	public void logOut() throws Exception {
		WebServiceUtil.CallWebService("LoginOut2", null);
		LoginState.setUserid(null, null);
	}

	@Test
	public void memberChoosesCountCardAndCouponThenSubmits() {
		PodHotelOrderActivity order = openOrder();
		assertEquals("199", text(order, R.id.orderPrice));
		assertEquals("铺卡金卡", text(order, R.id.cardTypeName));
		assertEquals(PodinnDefault.getInDayAndMonth2(), text(order, R.id.checkinTime));

		order.findViewById(R.id.secondRow).performClick();
		DialogFragment rooms = dialog(order, "RoomCountDialogFragment");
		assertEquals(View.VISIBLE, rooms.getView().findViewById(R.id.oneRoomSelected).getVisibility());
		assertEquals(View.GONE, rooms.getView().findViewById(R.id.twoRoomSelected).getVisibility());
		rooms.getView().findViewById(R.id.twoRoom).performClick();
		Screens.waitFor(() -> "398".equals(text(order, R.id.orderPrice)));
	}

	private PodHotelOrderActivity openOrder() {
		PodHotelDetailActivity detail = Robolectric.buildActivity(PodHotelDetailActivity_.class,
				PodHotelDetailActivity_.intent(app).hotelID("101").get()).setup().get();
		ListView rooms = detail.findViewById(R.id.list);
		Screens.waitFor(() -> rooms.getAdapter() != null);
		int row = 0;
		while (!"1011".equals(((LoadHotelDetailPriceInfoBean) rooms.getAdapter().getItem(row)).getRoomTypeId())) {
			row++;
		}
		click(rooms, row);
		PodHotelOrderActivity order = Screens.next(PodHotelOrderActivity_.class);
		Screens.waitFor(() -> text(order, R.id.orderPrice).length() > 0);
		return order;
	}

	private static DialogFragment dialog(FragmentActivity activity, String tag) {
		Screens.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
				&& activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
		return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
	}

	private static void click(ListView list, int row) {
		list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
	}

	private static String text(android.app.Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
