package com.lorlezo.android.tv;

/**
 * Included by RootModule.
 */
@dagger.Module
public class BootstrapModule {
}
