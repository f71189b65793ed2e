package com.lorlezo.android.tv.core;

/**
 * Scaffold that no screen reaches: one result of BootstrapService, filled by Gson.
 */
public class CheckIn {
}
