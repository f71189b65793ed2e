/*
 * Dagger binding that creates ApiKeyProvider objects and fills in their injected AccountManager
 * field. attach must run first, because it looks up the AccountManager binding from the linker and
 * both get and injectMembers read that binding. get builds a provider with the no-argument
 * constructor and then passes it to injectMembers.
 */
package com.lorlezo.android.tv.authenticator;

import android.accounts.AccountManager;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import javax.inject.Provider;

public final class ApiKeyProvider$$InjectAdapter extends Binding<ApiKeyProvider>
    implements MembersInjector<ApiKeyProvider>, Provider<ApiKeyProvider> {

  private Binding<AccountManager> accountManager;

  public ApiKeyProvider$$InjectAdapter() {
    super("com.lorlezo.android.tv.authenticator.ApiKeyProvider", "members/com.lorlezo.android.tv.authenticator.ApiKeyProvider", false, ApiKeyProvider.class);
  }

  @Override
  public void attach(Linker linker) {
    accountManager = (Binding<AccountManager>)linker.requestBinding("android.accounts.AccountManager", ApiKeyProvider.class);
  }

  @Override
  public ApiKeyProvider get() {
    ApiKeyProvider result = new ApiKeyProvider();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(ApiKeyProvider object) {
    object.accountManager = accountManager.get();
  }
}
