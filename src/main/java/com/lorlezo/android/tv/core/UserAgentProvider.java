/*
 * Returns the platform's http.agent system property, which is null when unset.
 */
package com.lorlezo.android.tv.core;

/**
 * Gives BootstrapService the user agent of its requests.
 */
public class UserAgentProvider {

    public String getUserAgent() {
        return System.getProperty("http.agent");
    }
}
