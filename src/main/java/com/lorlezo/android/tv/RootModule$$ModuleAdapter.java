/*
 * Dagger module adapter for RootModule: it declares no injected types and no static injections,
 * only pulls in AndroidModule and BootstrapModule, and is marked complete and not a library.
 * newModule supplies a fresh RootModule.
 */
package com.lorlezo.android.tv;

import dagger.internal.ModuleAdapter;

/**
 * A manifest of types included in the object graph: no injected types,
 * no static injections, only the included modules.
 */
public final class RootModule$$ModuleAdapter extends ModuleAdapter<RootModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = {
      AndroidModule.class ,
      BootstrapModule.class ,
  };

  public RootModule$$ModuleAdapter() {
    super(INJECTS,
          STATIC_INJECTIONS,
          false /* overrides */,
          INCLUDES,
          true /* complete */,
          false /* library */);
  }

  @Override
  protected RootModule newModule() {
    return new RootModule();
  }
}
