/*
 * Holds injected key and user-agent providers and combines them into an authenticated
 * BootstrapService on request.
 */
package com.lorlezo.android.tv;

import android.accounts.AccountsException;
import android.app.Activity;

import com.lorlezo.android.tv.authenticator.ApiKeyProvider;
import com.lorlezo.android.tv.core.BootstrapService;
import com.lorlezo.android.tv.core.UserAgentProvider;

import java.io.IOException;

import javax.inject.Inject;

/**
 * Simply provides a user-authenticated service to outstream for convenience.
 */
public class BootstrapServiceProvider {
    @Inject ApiKeyProvider keyProvider;
    @Inject UserAgentProvider userAgentProvider;

    /**
     * Looks up the auth key on every call and builds a new service with it; IOException and
     * AccountsException from the key lookup pass straight to the caller.
     */
    public BootstrapService getService(Activity activity) throws IOException, AccountsException {
        return new BootstrapService(keyProvider.getAuthKey(activity), userAgentProvider);
    }

}
