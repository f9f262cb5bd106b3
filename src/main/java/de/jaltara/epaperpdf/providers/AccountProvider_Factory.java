/*
 * Builds a new AccountProvider on each get call, using the Context taken from the injected
 * provider at that moment; the factory itself keeps no AccountProvider.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountProvider_Factory implements Factory<AccountProvider> {
  private final Provider<Context> contextProvider;

  public AccountProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountProvider get() {
    return new AccountProvider(contextProvider.get());
  }

  public static AccountProvider_Factory create(Provider<Context> contextProvider) {
    return new AccountProvider_Factory(contextProvider);
  }
}
