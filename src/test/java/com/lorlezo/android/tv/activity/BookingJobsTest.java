package com.lorlezo.android.tv.activity;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.webservice.WebServiceLogin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BookingJobsTest {

	private static PodBookActivity book() throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		PodHomeActivity home = Robolectric.buildActivity(PodHomeActivity_.class).setup().get();
		home.bookButton.performClick();
		PodBookActivity book = Screens.next(PodBookActivity_.class);
		Screens.waitFor(() -> book.checkinTime.getText().length() > 0);
		return book;
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void explore() throws Exception {
		PodBookActivity book = book();
		System.out.println("dates " + book.checkinTime.getText() + " " + book.checkinWeek.getText() + " " + book.checkoutTime.getText() + " " + book.checkoutWeek.getText() + " nights " + book.totalNight.getText() + " city " + book.cityName.getText());
		book.timeLayout.performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment") != null);
		DialogFragment f = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment");
		View v = f.getDialog().findViewById(R.id.confirmButton).getRootView();
		System.out.println("dialog " + text(v, R.id.yearTime) + "-" + text(v, R.id.monthTime) + "-" + text(v, R.id.dayTime) + " n " + text(v, R.id.totalNight));
		int[] ids = {R.id.yearAdd, R.id.yearSubtract, R.id.monthAdd, R.id.monthSubtract, R.id.dayAdd, R.id.dayAdd, R.id.daySubtract, R.id.totalNightAdd, R.id.totalNightSubtract, R.id.totalNightSubtract};
		for (int id : ids) {
			v.findViewById(id).performClick();
			System.out.println(v.getResources().getResourceEntryName(id) + " -> " + text(v, R.id.yearTime) + "-" + text(v, R.id.monthTime) + "-" + text(v, R.id.dayTime) + " n " + text(v, R.id.totalNight) + " toast " + ShadowToast.getTextOfLatestToast());
		}
		v.findViewById(R.id.totalNightAdd).performClick();
		v.findViewById(R.id.dayAdd).performClick();
		v.findViewById(R.id.confirmButton).performClick();
		Screens.waitFor(() -> true);
		System.out.println("after confirm " + book.checkinTime.getText() + " " + book.checkinWeek.getText() + " " + book.checkoutTime.getText() + " " + book.checkoutWeek.getText() + " nights " + book.totalNight.getText());
		book.searchNowButton.performClick();
		System.out.println("search toast " + ShadowToast.getTextOfLatestToast());
		book.cityLayout.performClick();
		Screens.waitFor(() -> book.getSupportFragmentManager().findFragmentByTag("ChooseCityDialogFragment") != null);
		DialogFragment c = (DialogFragment) book.getSupportFragmentManager().findFragmentByTag("ChooseCityDialogFragment");
		android.widget.GridView grid = (android.widget.GridView) c.getDialog().findViewById(R.id.gridView);
		System.out.println("cities " + grid.getAdapter().getCount());
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			View row = grid.getAdapter().getView(i, null, grid);
			System.out.println("  row " + text(row, R.id.cityText));
		}
		grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
		Screens.waitFor(() -> true);
		System.out.println("city now " + book.cityName.getText());
		PodBookActivity book2 = Robolectric.buildActivity(PodBookActivity_.class).setup().get();
		System.out.println("city next start " + book2.cityName.getText());
		book.searchNowButton.performClick();
		PodHotelListActivity list = Screens.next(PodHotelListActivity_.class);
		Screens.waitFor(() -> list.list.getAdapter() != null || list.noContentView.getVisibility() == View.VISIBLE);
		for (int i = 0; i < list.list.getAdapter().getCount(); i++) {
			View row = list.list.getAdapter().getView(i, null, list.list);
			System.out.println("  hotel " + text(row, R.id.hotelName) + " " + text(row, R.id.hotelPrice) + " " + text(row, R.id.hotelGrade));
		}
		list.list.performItemClick(list.list.getAdapter().getView(0, null, list.list), 0, 0);
		PodHotelDetailActivity d = Screens.next(PodHotelDetailActivity_.class);
		Screens.waitFor(() -> d.list.getAdapter() != null);
		System.out.println("detail " + d.hotelID + " " + d.hotelName.getText() + " / " + d.hotelAddress.getText() + " / " + d.hotelInfo.getText() + " " + d.checkinTime.getText() + " " + d.checkoutTime.getText());
		for (int i = 0; i < d.list.getAdapter().getCount(); i++) {
			View row = d.list.getAdapter().getView(i, null, d.list);
			System.out.println("  room " + text(row, R.id.roomTypeName) + " " + text(row, R.id.roomPrice) + " " + text(row, R.id.roomDesc));
		}
	}
}
