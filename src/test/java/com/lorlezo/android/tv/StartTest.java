/*
 * Follows the launcher intent: it checks that the intent names WelcomeActivity_, runs that screen,
 * takes the PodHomeActivity_ it starts and waits for the cover flow's adapter to be set. It then
 * requires at least one banner and prints each banner's title and link.
 */
package com.lorlezo.android.tv;

import android.content.Context;
import android.content.Intent;
import android.widget.Adapter;

import com.lorlezo.android.tv.activity.PodHomeActivity;
import com.lorlezo.android.tv.activity.PodHomeActivity_;
import com.lorlezo.android.tv.activity.WelcomeActivity_;
import com.lorlezo.android.tv.bean.BannerBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The app's start: the launcher entry up to Home with its banners (README's start command). */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void launcherLogsInToTheServiceAndOpensHome() {
		Screens.server();
		Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity_.class.getName(), launch.getComponent().getClassName());
		Robolectric.buildActivity(WelcomeActivity_.class, launch).setup();

		PodHomeActivity home = Screens.next(PodHomeActivity_.class);
		// Checks both the view and its adapter, because the adapter is set only after the banner
		// reply arrives.
		Screens.waitFor(() -> home.findViewById(R.id.fancyCoverFlow) != null
				&& ((android.widget.AdapterView<?>) home.findViewById(R.id.fancyCoverFlow)).getAdapter() != null);
		Adapter banners = ((android.widget.AdapterView<?>) home.findViewById(R.id.fancyCoverFlow)).getAdapter();
		assertTrue(banners.getCount() > 0);
		System.out.println("On screen: " + home.getClass().getSimpleName());
		for (int i = 0; i < banners.getCount(); i++) {
			// Items are cast to BannerBean, so the adapter must hold those.
			BannerBean banner = (BannerBean) banners.getItem(i);
			System.out.println("  banner: " + banner.getTitle() + " -> " + banner.getLink());
		}
	}
}
