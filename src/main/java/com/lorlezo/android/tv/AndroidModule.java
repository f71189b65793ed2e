package com.lorlezo.android.tv;

/**
 * Scaffold that no screen reaches: included by RootModule.
 */
@dagger.Module
public class AndroidModule {
}
