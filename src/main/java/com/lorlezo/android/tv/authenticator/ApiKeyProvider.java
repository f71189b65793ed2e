/*
 * Fetches an auth token string from Android's AccountManager, which Dagger injects, for the
 * account type and token type com.lorlezo.android.tv.
 */
package com.lorlezo.android.tv.authenticator;

import android.accounts.AccountManager;
import android.accounts.AccountManagerFuture;
import android.accounts.AccountsException;
import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;

import javax.inject.Inject;

public class ApiKeyProvider {

	@Inject
	AccountManager accountManager;

	public String getAuthKey(Activity activity) throws AccountsException, IOException {
		// The empty features array puts no feature requirement on the account, and passing the
		// activity lets AccountManager show its own account chooser or sign-in screen.
		AccountManagerFuture<Bundle> future = 
				accountManager.getAuthTokenByFeatures("com.lorlezo.android.tv",
						"com.lorlezo.android.tv", 
						new String[0],
						activity, null, null, null, null);
		// getResult blocks until the account flow ends and throws if it is cancelled or fails, so
		// getAuthKey should run off the main thread.
		Bundle bundle = future.getResult();
		return bundle.getString(AccountManager.KEY_AUTHTOKEN);
	}


}
