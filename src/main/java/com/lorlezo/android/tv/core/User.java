package com.lorlezo.android.tv.core;

/**
 * One result of BootstrapService, filled by Gson.
 */
public class User {
}
