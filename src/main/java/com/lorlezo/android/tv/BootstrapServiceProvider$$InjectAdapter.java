/*
 * Dagger binding that builds BootstrapServiceProvider and fills its two injected fields. The
 * linker first calls attach, which looks up the ApiKeyProvider and UserAgentProvider bindings and
 * keeps them in this adapter's fields. get then creates the object with its no-argument
 * constructor and hands it to injectMembers, which copies one value from each binding into the
 * provider. attach must therefore run before get or injectMembers, or the binding fields are still
 * null.
 */
package com.lorlezo.android.tv;

import com.lorlezo.android.tv.authenticator.ApiKeyProvider;
import com.lorlezo.android.tv.core.UserAgentProvider;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

/**
 * A binding for {@link BootstrapServiceProvider}.
 */
public final class BootstrapServiceProvider$$InjectAdapter extends Binding<BootstrapServiceProvider> implements MembersInjector<BootstrapServiceProvider>, Provider<BootstrapServiceProvider> {
  private Binding<ApiKeyProvider> keyProvider;
  private Binding<UserAgentProvider> userAgentProvider;

  public BootstrapServiceProvider$$InjectAdapter() {
    // The false flag marks the binding as not a singleton, so every call to get builds a new
    // provider.
    super("com.lorlezo.android.tv.BootstrapServiceProvider", "members/com.lorlezo.android.tv.BootstrapServiceProvider", false, BootstrapServiceProvider.class);
  }

  /**
   * Requests the bindings for the injected fields.
   */
  @SuppressWarnings("unchecked")
  @Override public void attach(Linker linker) {
    keyProvider = (Binding<ApiKeyProvider>)linker.requestBinding("com.lorlezo.android.tv.authenticator.ApiKeyProvider", BootstrapServiceProvider.class);
    userAgentProvider = (Binding<UserAgentProvider>)linker.requestBinding("com.lorlezo.android.tv.core.UserAgentProvider", BootstrapServiceProvider.class);
  }

  /**
   * Returns a fully-injected instance of {@link BootstrapServiceProvider}.
   * 
   * @return an instance of {@link BootstrapServiceProvider}.
   */
  @Override public BootstrapServiceProvider get() {
    BootstrapServiceProvider result = new BootstrapServiceProvider();
    injectMembers(result);
    return result;
  }

  /**
   * Injects the {@literal @}{@code Inject} annotated fields in the given
   * instance.
   * 
   * @param object into which members are to be injected.
   */
  @Override public void injectMembers(BootstrapServiceProvider object) {
    // Assigns the package-private fields directly, which the language allows because this adapter
    // is in the same package as the provider.
    object.keyProvider = keyProvider.get();
    object.userAgentProvider = userAgentProvider.get();
  }
}
