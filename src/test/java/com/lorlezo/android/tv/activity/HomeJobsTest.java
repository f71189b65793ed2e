/*
 * Tests the home screen's banner carousel and menu buttons, the More and About screens, the
 * coming-soon screen and the in-app web page with its back, forward and reload controls. Setup
 * logs into the web service and waits for the banner adapter. Every test after that uses the same
 * home activity. Banners are found by the end of their link, and clicking one either opens the web
 * page screen or a hotel detail. Two tests log in as a member first, because member links carry
 * the member id, a device key or the login cookie.
 */
package com.lorlezo.android.tv.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.Screens;
import com.lorlezo.android.tv.bean.BannerBean;
import com.lorlezo.android.tv.request.LoginRequest;
import com.lorlezo.android.tv.webservice.WebServiceLogin;
import com.lorlezo.android.tv.webservice.WebServiceUtil;
import com.sonalb.net.http.cookie.Cookie;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import java.util.Iterator;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's banners and menu, More/About, coming-soon and the web page screen. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	/**
	 * Opened afresh before each test, with the banners already loaded.
	 */
	private PodHomeActivity home;

	@Before
	public void openHome() throws Exception {
		Screens.server();
		WebServiceLogin.webServiceLogin();
		home = Robolectric.buildActivity(PodHomeActivity_.class).setup().get();
		Screens.waitFor(() -> home.fancyCoverFlow.getAdapter() != null);
	}

	@After
	public void logOut() throws Exception {
		// Ends the server session, including the login that some tests make.
		WebServiceUtil.CallWebService("LoginOut2", null);
	}

	@Test
	public void bannersShowAndOpenTheWebPageOrTheHotel() {
		// Removes the first banner's picture from Picasso's cache, so the view starts with the
		// placeholder and has to load the image.
		Picasso.with(home).invalidate(((BannerBean) home.fancyCoverFlow.getAdapter().getItem(0)).getPicPath());
		// A fresh view for item 0 shows nophoto until Picasso delivers the picture.
		ImageView item = (ImageView) home.fancyCoverFlow.getAdapter().getView(0, null, home.fancyCoverFlow);
		assertEquals(R.drawable.nophoto, shadowOf(item.getDrawable()).getCreatedFromResId());
		Screens.waitFor(() -> { // Picasso hands its pictures on in timed batches
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			return shadowOf(item.getDrawable()).getCreatedFromResId() != R.drawable.nophoto;
		});

		BannerBean promo = clickBanner("/pages/promo");
		HttpShowActivity page = Screens.next(HttpShowActivity.class);
		assertEquals(promo.getTitle(), ((TextView) page.findViewById(R.id.title)).getText().toString());
		assertEquals(promo.getLink(), shadowOf((WebView) page.findViewById(R.id.httpWeb)).getLastLoadedUrl());

		// A link ending in h:101 opens hotel detail with hotelID 101 rather than a web page.
		clickBanner("h:101");
		Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(PodHotelDetailActivity_.class.getName(), detail.getComponent().getClassName());
		assertEquals("101", detail.getStringExtra("hotelID"));
	}

	@Test
	public void menuButtonsOpenTheirScreensAndBackAsksFirst() {
		assertOpens(R.id.bookButton, PodBookActivity_.class);
		assertOpens(R.id.nightButton, PodExpectActivity_.class);
		assertOpens(R.id.ipodButton, PodMyActivity_.class);
		assertOpens(R.id.moreButton, PodMoreActivity_.class);
		home.findViewById(R.id.hourButton).performClick();
		// The hour button opens the same coming-soon screen as the night button. The assertion
		// finds it by its text, since no intent is checked.
		assertNotNull(findText(Screens.next(PodExpectActivity_.class), R.string.expect_text));

		home.onBackPressed();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(exit.isShowing());
		// The negative button closes the exit dialog and leaves home running.
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertFalse(exit.isShowing());
		assertFalse(home.isFinishing());
	}

	@Test
	public void moreOpensAbout() {
		home.findViewById(R.id.moreButton).performClick();
		Screens.next(PodMoreActivity_.class).findViewById(R.id.firstRow).performClick();
		assertNotNull(findText(Screens.next(PodAboutActivity_.class), R.string.about_text));
	}

	@Test
	public void zLinkGetsMemberIdAndKeyAndButtonsFollowTheHistory() throws Exception {
		logIn();
		// as on SDK 29 and later, the device id is refused to the app: the key comes from the MAC address
		shadowOf((TelephonyManager) home.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
		BannerBean member = clickBanner("/pages/member");
		HttpShowActivity page = Screens.next(HttpShowActivity.class);
		WebView web = (WebView) page.findViewById(R.id.httpWeb);
		ShadowWebView shadow = shadowOf(web);
		Screens.waitFor(() -> shadow.getLastLoadedUrl() != null);
		// The expected URL is the banner link without its first two characters, with s=8001 and
		// the Wi-Fi MAC address as key appended.
		String link = member.getLink().substring(2);
		String mac = ((WifiManager) home.getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getMacAddress();
		assertEquals(link + "?s=8001&key=" + mac, shadow.getLastLoadedUrl());

		// Two history entries, with the page on the second, give an enabled back and a disabled
		// forward once onPageFinished runs.
		shadow.pushEntryToHistory(link);
		shadow.pushEntryToHistory(link + "#next");
		shadow.getWebViewClient().onPageFinished(web, link + "#next");
		assertIcons(page, R.drawable.http_back, R.drawable.http_next_unable);
		// Going back lands on the first entry, so back turns off and forward turns on. Forward
		// then restores the first state.
		page.findViewById(R.id.httpBack).performClick();
		assertIcons(page, R.drawable.http_back_unable, R.drawable.http_next);
		page.findViewById(R.id.httpForward).performClick();
		assertIcons(page, R.drawable.http_back, R.drawable.http_next_unable);
		page.findViewById(R.id.httpReload).performClick();
		assertEquals(1, shadow.getReloadInvocations());
	}

	@Test
	public void linkEndingIn69CarriesTheLoginCookie() throws Exception {
		logIn();
		BannerBean vip = clickBanner("/pages/vip69");
		HttpShowActivity page = Screens.next(HttpShowActivity.class);
		ShadowWebView shadow = shadowOf((WebView) page.findViewById(R.id.httpWeb));
		Screens.waitFor(() -> vip.getLink().equals(shadow.getLastLoadedUrl()));
		String auth = null;
		// Keeps the value of the last .ASPXAUTH cookie in the app's jar, which the web view's
		// cookie store must contain.
		for (Iterator<Cookie> i = PodinnApplication.cookieJar.iterator(); i.hasNext(); ) {
			Cookie c = i.next();
			auth = ".ASPXAUTH".equals(c.getName()) ? c.getValue() : auth;
		}
		assertNotNull(auth);
		assertTrue(CookieManager.getInstance().getCookie("touch.example").contains(".ASPXAUTH=" + auth));
	}

	private void logIn() throws Exception {
		// The login request returns OK8001 for the seeded member.
		assertEquals("OK8001", String.valueOf(WebServiceUtil.request(new LoginRequest(home, "podtest", "123456", false))));
	}

	private BannerBean clickBanner(String linkEnd) {
		// Clicks the first banner whose link ends with the suffix. A null view is passed because
		// the carousel's click handling is expected to work from the position alone.
		for (int i = 0; i < home.fancyCoverFlow.getAdapter().getCount(); i++) {
			BannerBean banner = (BannerBean) home.fancyCoverFlow.getAdapter().getItem(i);
			if (banner.getLink().endsWith(linkEnd)) {
				home.fancyCoverFlow.performItemClick(null, i, i);
				return banner;
			}
		}
		// Fails the test with the suffix named when no banner matches.
		throw new AssertionError("no banner " + linkEnd);
	}

	private void assertOpens(int button, Class<? extends Activity> screen) {
		home.findViewById(button).performClick();
		// Takes the next started intent from the application-wide queue, so the clicks must be
		// checked in the order they were made.
		Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), started.getComponent().getClassName());
	}

	private static void assertIcons(Activity page, int back, int forward) {
		ImageView backView = (ImageView) page.findViewById(R.id.httpBack);
		ImageView forwardView = (ImageView) page.findViewById(R.id.httpForward);
		assertEquals(back, shadowOf(backView.getDrawable()).getCreatedFromResId());
		assertEquals(forward, shadowOf(forwardView.getDrawable()).getCreatedFromResId());
		// A control counts as enabled exactly when it shows its active drawable.
		assertEquals(back == R.drawable.http_back, backView.isEnabled());
		assertEquals(forward == R.drawable.http_next, forwardView.isEnabled());
	}

	private static TextView findText(Activity screen, int text) {
		return findText(screen.getWindow().getDecorView(), screen.getString(text));
	}

	private static TextView findText(View view, String text) {
		// contentEquals compares the CharSequence as shown, so styled text still matches.
		if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
			return (TextView) view;
		}
		// A depth-first search that returns the first TextView showing the text, or null if none
		// does.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = findText(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
