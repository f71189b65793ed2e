/*
 * Gives tests one shared WapServer and a polling wait that runs the main looper between checks,
 * because service calls finish on other threads and post their results back. next builds on
 * waitFor to pick up the activity the app started and bring it through its lifecycle.
 */
package com.lorlezo.android.tv;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

import stubserver.WapServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

/** Test helpers: the shared service stand-in, waiting for the app's service calls, following started screens. */
public final class Screens {

	private Screens() {
	}

	/** Starts the service stand-in once and points the app at it (before WebServiceUtil loads). */
	public static WapServer server() {
		return WapServer.shared();
	}

	/** Runs the main looper until the condition holds (service calls run on background threads). */
	public static void waitFor(BooleanSupplier condition) {
		// Allows fifteen seconds of wall time, then fails the test instead of hanging.
		long end = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			ShadowLooper.idleMainLooper();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		// One last idle runs anything the work behind the final check posted.
		ShadowLooper.idleMainLooper();
	}

	/** Waits for the next started activity and brings it up as the user would see it. */
	public static <T extends Activity> T next(Class<T> type) {
		final Intent[] started = new Intent[1];
		waitFor(() -> (started[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
		assertNotNull(started[0]);
		// Compares class names, so the generated subclass, such as PodHomeActivity_, must be
		// passed, not its base class.
		if (!type.getName().equals(started[0].getComponent().getClassName())) {
			fail("started " + started[0].getComponent().getClassName() + ", not " + type.getName());
		}
		return Robolectric.buildActivity(type, started[0]).setup().get();
	}
}
