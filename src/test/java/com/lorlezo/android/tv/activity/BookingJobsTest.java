/*
 * Drives the booking flow under Robolectric: home's book button, the date and city dialogs, the
 * hotel search list and the hotel detail screen with its rooms. Helpers log into the web service
 * and open each screen the way the app does. Screens.next picks up the activity a click started,
 * and Screens.waitFor holds until asynchronous loads fill the views. Adapter rows are rendered
 * fresh and flattened to text, so whole lists compare as one string. Login state is set directly
 * where a test needs it and cleared after each test.
 */
package com.lorlezo.android.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.City;
import com.lorlezo.android.tv.bean.ConfirOrderBean;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.UpdateServerTime;
import com.lorlezo.android.tv.webservice.WebServiceLogin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Booking dates, city, hotel search and hotel detail. */
@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

	@After
	public void logOut() {
		// Clears the user id that some tests set, so the next test starts logged out.
		LoginState.setUserid(null, null);
	}

	/** Home's book button opens the booking screen, which shows the server's dates. */
	private static PodBookActivity book() throws Exception {
		// Screens.server() is called before the web-service login, as in every setup in these
		// tests.
		Screens.server();
		WebServiceLogin.webServiceLogin();
		PodHomeActivity home = Robolectric.buildActivity(PodHomeActivity_.class).setup().get();
		home.bookButton.performClick();
		PodBookActivity book = Screens.next(PodBookActivity_.class);
		// The dates are filled in only after the server time arrives, so an empty check-in field
		// means the screen is not ready.
		Screens.waitFor(() -> book.checkinTime.getText().length() > 0);
		return book;
	}

	/** The booking screen of an earlier run that kept the given city. */
	private static PodBookActivity bookIn(String id, String name) throws Exception {
		// commit writes synchronously, so the booking screen finds the city when it reads these
		// preferences during setup.
		RuntimeEnvironment.getApplication().getSharedPreferences("podinn", Context.MODE_PRIVATE).edit()
				.putString("cityID", id).putString("cityName", name).commit();
		return book();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	/** Each row of the list as the texts of the given views. */
	private static List<String> rows(AdapterView<?> list, int... ids) {
		// Each row is built with getView(i, null, list), so the texts come straight from the
		// adapter rather than from on-screen children. The texts are joined with single spaces,
		// for example "铺子酒店上海人民广场店 199 90.0%".
		List<String> rows = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			StringBuilder sb = new StringBuilder();
			for (int id : ids) {
				sb.append(sb.length() == 0 ? "" : " ").append(text(row, id));
			}
			rows.add(sb.toString());
		}
		return rows;
	}

	private static void clickRow(AdapterView<?> list, int position) {
		// The position is also passed as the row id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
	}

	private static String day(long time, int days) {
		// Shifts the time by whole days in milliseconds and formats it as month-day plus the
		// Chinese weekday. The long literal keeps days * 86400000 from overflowing int.
		return new SimpleDateFormat("MM-dd EEE", Locale.CHINA).format(time + days * 86400000L);
	}

	@Test
	public void job4_serverTimeSetsTheDatesAndTheTimeDialogChangesThem() throws Exception {
		PodBookActivity book = book();
		long now = UpdateServerTime.serverTime;
		// Check-in time and week, joined by a space, equal day(now, 0). Check-out is one day
		// later, and one night is the default.
		assertEquals(day(now, 0) + " " + day(now, 1) + " 1", book.checkinTime.getText() + " " + book.checkinWeek.getText()
				+ " " + book.checkoutTime.getText() + " " + book.checkoutWeek.getText() + " " + book.totalNight.getText());

		book.timeLayout.performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment") != null);
		// Takes the root view of the dialog window through its confirm button, so text() can
		// search the whole dialog.
		View dialog = ((DialogFragment) book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment"))
				.getDialog().findViewById(R.id.confirmButton).getRootView();
		assertEquals(new SimpleDateFormat("yyyy MM dd").format(now) + " 1", text(dialog, R.id.yearTime) + " "
				+ text(dialog, R.id.monthTime) + " " + text(dialog, R.id.dayTime) + " " + text(dialog, R.id.totalNight));
		// Two presses take the nights from 1 to 3. After confirming, check-out becomes day(now,
		// 3).
		dialog.findViewById(R.id.totalNightAdd).performClick();
		dialog.findViewById(R.id.totalNightAdd).performClick();
		dialog.findViewById(R.id.confirmButton).performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment") == null);
		assertEquals(day(now, 0) + " " + day(now, 3) + " 3", book.checkinTime.getText() + " " + book.checkinWeek.getText()
				+ " " + book.checkoutTime.getText() + " " + book.checkoutWeek.getText() + " " + book.totalNight.getText());
	}

	@Test
	public void job5_theCityDialogListsTheCitiesAndTheChoiceIsKept() throws Exception {
		PodBookActivity book = book();
		// This text is shown before any city is chosen.
		assertEquals("请选择城市", book.cityName.getText().toString());
		book.cityLayout.performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseCityDialogFragment") != null);
		AdapterView<?> grid = (AdapterView<?>) ((DialogFragment) book.getSupportFragmentManager()
				.findFragmentByTag("ChooseCityDialogFragment")).getDialog().findViewById(R.id.gridView);
		assertEquals("[上海, 北京, 杭州]", rows(grid, R.id.cityText).toString());
		// Row 1 is 北京, the second entry in the grid.
		clickRow(grid, 1);
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseCityDialogFragment") == null);
		assertEquals("北京", book.cityName.getText().toString());

		// A new booking screen shows 北京 again, which proves the choice was saved and not just
		// shown.
		PodBookActivity again = Robolectric.buildActivity(PodBookActivity_.class).setup().get();
		Screens.waitFor(() -> again.checkinTime.getText().length() > 0);
		assertEquals("北京", again.cityName.getText().toString());
	}

	@Test
	public void job6_searchListsTheCitysHotelsAndARowOpensItsDetail() throws Exception {
		PodBookActivity book = bookIn("1", "上海");
		book.searchNowButton.performClick();
		PodHotelListActivity list = Screens.next(PodHotelListActivity_.class);
		Screens.waitFor(() -> list.list.getAdapter() != null);
		// Each row is hotel name, price and grade. Row 1, the 虹桥 hotel, opens with hotel id 102.
		assertEquals("[铺子酒店上海人民广场店 199 90.0%, 铺子酒店上海虹桥店 179 75.0%]",
				rows(list.list, R.id.hotelName, R.id.hotelPrice, R.id.hotelGrade).toString());
		clickRow(list.list, 1);
		PodHotelDetailActivity detail = Screens.next(PodHotelDetailActivity_.class);
		assertEquals("102", detail.hotelID);
		Screens.waitFor(() -> detail.list.getAdapter() != null);
	}

	@Test
	public void searchAsksForACityAndSaysWhenTheCityHasNoHotels() throws Exception {
		PodBookActivity book = book();
		book.searchNowButton.performClick();
		// With no city chosen, search only shows a toast and starts no activity.
		assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

		City hangzhou = new City();
		hangzhou.setCityId("3");
		hangzhou.setCityName("杭州");
		// Calls the city dialog's callback directly to pick 杭州, which has no hotels.
		book.onChooseCityDialogSureItemClick(hangzhou);
		book.searchNowButton.performClick();
		PodHotelListActivity list = Screens.next(PodHotelListActivity_.class);
		Screens.waitFor(() -> list.noContentView.getVisibility() == View.VISIBLE);
		assertEquals("对不起，没有查询到酒店！", text(list.noContentView, R.id.noContentText));
		// With no results the list gets no adapter, and the no-content view is shown instead.
		assertNull(list.list.getAdapter());
	}

	/** The detail screen as a hotel list row opens it. */
	private static PodHotelDetailActivity detail(String hotelID) throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		// The generated builder puts hotelID into the intent, as a hotel list row does.
		Intent intent = PodHotelDetailActivity_.intent(RuntimeEnvironment.getApplication()).hotelID(hotelID).get();
		PodHotelDetailActivity detail = Robolectric.buildActivity(PodHotelDetailActivity_.class, intent).setup().get();
		Screens.waitFor(() -> detail.list.getAdapter() != null);
		return detail;
	}

	@Test
	public void job7_theDetailShowsTheHotelAndItsRoomsAndARoomOpensTheOrder() throws Exception {
		PodHotelDetailActivity detail = detail("101");
		// Marks the user as logged in after the screen has loaded, so clicking a room opens the
		// order instead of login.
		LoginState.setUserid(detail, "OK8001");
		assertEquals("铺子酒店上海人民广场店 上海市黄浦区西藏中路100号 近人民广场地铁站，步行3分钟", detail.hotelName.getText() + " "
				+ detail.hotelAddress.getText() + " " + detail.hotelInfo.getText());
		assertEquals("[标准大床房 199 房型：大床 床宽：1.8米 上网方式：免费WiFi\n房间面积：20平方米 其他：含单早, "
				+ "商务双床房 239 房型：双床 床宽：1.2米 上网方式：有线宽带\n房间面积：25平方米 其他：含双早, "
				+ "行政套房 699 房型：大床 床宽：2.0米 上网方式：免费WiFi\n房间面积：45平方米 其他：特定会员专享]",
				rows(detail.list, R.id.roomTypeName, R.id.roomPrice, R.id.roomDesc).toString());

		// Row 1 is 商务双床房. Its room type 1012 and the hotel's fields travel to the order screen
		// inside the serialized orderBean.
		clickRow(detail.list, 1);
		Intent order = shadowOf(detail).getNextStartedActivity();
		assertEquals(PodHotelOrderActivity_.class.getName(), order.getComponent().getClassName());
		ConfirOrderBean bean = (ConfirOrderBean) order.getSerializableExtra("orderBean");
		assertEquals("101 铺子酒店上海人民广场店 上海市黄浦区西藏中路100号 1012 商务双床房", bean.getHotelID() + " "
				+ bean.getHotelName() + " " + bean.getHotelAddress() + " " + bean.getRoomType() + " " + bean.getRoomTypeName());
	}

	@Test
	public void aRoomAsksForLoginWhenLoggedOutAndAMemberOnlyRoomIsRefused() throws Exception {
		PodHotelDetailActivity detail = detail("101");
		clickRow(detail.list, 0);
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cue_login), ShadowToast.getTextOfLatestToast());
		// When logged out, a room click starts login for a result with request code 100.
		ShadowActivity.IntentForResult login = shadowOf(detail).getNextStartedActivityForResult();
		assertEquals(PodLoginActivity_.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(100, login.requestCode);
		// The same intent also appears in the plain started-activity queue.
		assertEquals(login.intent, shadowOf(detail).getNextStartedActivity());

		LoginState.setUserid(detail, "OK8001");
		// Clears the name and the adapter so that a reload after login can be detected.
		detail.hotelName.setText("");
		detail.list.setAdapter(null);
		// Result code 101 from login makes the detail screen fetch the hotel again.
		shadowOf(detail).receiveResult(login.intent, 101, null);
		Screens.waitFor(() -> detail.list.getAdapter() != null);
		assertEquals("铺子酒店上海人民广场店", detail.hotelName.getText().toString());

		// Row 2, the suite marked for certain members, brings an alert instead of the order
		// screen.
		clickRow(detail.list, 2);
		assertEquals("此房型为特定会员专享,您不能预订",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertNull(shadowOf(detail).getNextStartedActivity());
	}
}
