package com.lorlezo.android.tv;

/**
 * Top-level module of the Lorlezo object graph. Serves as a manifest
 * for what is installed into this application context.
 */
@dagger.Module(
    includes = {
        AndroidModule.class, 
        BootstrapModule.class,
    }
)
public class RootModule {

}
