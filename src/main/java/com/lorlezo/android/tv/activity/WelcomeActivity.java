/*
 * Launch screen that logs in to the web service as soon as its views are ready and moves on to
 * PodHomeActivity_ on success. The first attempt runs through WebServiceLogin's asynchronous task.
 * On failure the noNetwork view is shown, and clicking it retries with the static synchronous
 * login.
 */
package com.lorlezo.android.tv.activity;

import android.view.View;

import com.github.kevinsawicki.wishlist.ActivityUtils;
import com.github.kevinsawicki.wishlist.ViewUtils;
import com.lorlezo.android.tv.R;
import com.lorlezo.android.tv.webservice.WebServiceLogin;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

@EActivity(R.layout.welcome_widget)
public class WelcomeActivity extends PodinnActivity {
	@ViewById
	View noNetwork;

	@AfterViews
	void init() {
		signInWebService();
	}

	// 异步登录
	private void signInWebService() {
		WebServiceLogin login = WebServiceLogin.getInstance();
		login.setNotify(new WebServiceLogin.Notify() {
			@Override
			public void serviceLogin(String result) {
				// Only an exact "OK", in any case, counts as success; null or any other text
				// reveals the retry view.
				if (result != null && result.equalsIgnoreCase("OK")) {
					goHome();
				} else {
					ViewUtils.setGone(noNetwork, false);
				}
			}
		});
		login.execute((Void) null);
	}

	// 同步登录
	@Click(R.id.noNetwork)
	void webServiceLogin() {
		try {
			WebServiceLogin.webServiceLogin();
			// goHome runs only when webServiceLogin returns without throwing; either caught
			// exception leaves the retry view visible.
			goHome();
		} catch (IOException e) {
			ViewUtils.setGone(noNetwork, false);
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			ViewUtils.setGone(noNetwork, false);
			e.printStackTrace();
		}
	}

	void goHome() {
		ActivityUtils.goHome(this, PodHomeActivity_.class);
	}
}
