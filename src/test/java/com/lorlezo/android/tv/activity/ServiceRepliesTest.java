/*
 * Runs screens against the WapServer from Screens.server to check what the app does when the
 * service is down, answers with an error text, or finds its session expired. The server is shared,
 * so tests that stop it start it again in finally. Replies arrive off the main thread, so each
 * check polls with Screens.waitFor rather than asserting at once.
 */
package com.lorlezo.android.tv.activity;

import android.app.AlertDialog;
import android.view.View;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.tools.LoginState;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.WapServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start-up without the service and the replies common to all screens. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRepliesTest {

	@Test
	public void withoutTheServiceNoNetworkShowsAndItsClickRetries() {
		WapServer server = Screens.server();
		// Stopped before the welcome screen is built, so its first request fails.
		server.stop();
		WelcomeActivity welcome;
		try {
			welcome = Robolectric.buildActivity(WelcomeActivity_.class).setup().get();
			// The lambda needs an effectively final local, and welcome is assigned inside try.
			WelcomeActivity shown = welcome;
			Screens.waitFor(() -> shown.noNetwork.getVisibility() == View.VISIBLE);
		} finally {
			// Restarted before the click so the retry reaches the service.
			server.start();
		}
		// With the server back, the retry moves on to PodHomeActivity.
		welcome.noNetwork.performClick();
		Screens.next(PodHomeActivity_.class);
	}

	@Test
	public void noReplyShowsLoadError() {
		WapServer server = Screens.server();
		server.stop();
		try {
			PodHomeActivity home = Robolectric.buildActivity(PodHomeActivity_.class).setup().get();
			Screens.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.load_error)
					.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
			// A request that never got a reply leaves the cover flow without an adapter.
			assertEquals(null, home.fancyCoverFlow.getAdapter());
		} finally {
			server.start();
		}
	}

	@Test
	public void exReplyShowsItsTextInADialogAndOtherTextNone() {
		Screens.server();
		PodHotelDetailActivity detail = Robolectric.buildActivity(PodHotelDetailActivity_.class,
				PodHotelDetailActivity_.intent(RuntimeEnvironment.getApplication()).hotelID("999").get()).setup().get();
		Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("酒店不存在", shadowOf(shown).getMessage().toString());
		// Text that is not an error reply opens no dialog, so the latest alert is still the same
		// one.
		detail.checkData("Next");
		assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void expiredServiceSessionLogsInAgainByItselfAndTheRequestIsAnswered() throws Exception {
		WapServer server = Screens.server();
		// Logs in to the service first so a session exists that expireSessions can end.
		WebServiceLogin.webServiceLogin();
		server.expireSessions();
		// A logged-in user makes the home screen's request depend on the expired session.
		LoginState.setUserid(null, "OK9001");
		try {
			PodHomeActivity home = Robolectric.buildActivity(PodHomeActivity_.class).setup().get();
			// The adapter appears only if the app logged in again and repeated the request.
			Screens.waitFor(() -> home.fancyCoverFlow.getAdapter() != null);
		} finally {
			LoginState.setUserid(null, null);
		}
		// A plain call afterwards also works: the service time reply is all digits.
		assertTrue(WebServiceUtil.CallWebService("GetServiceTime", null).matches("\\d+"));
	}
}
