/*
 * Dagger factory that builds SuseDeviceAuthInterceptor from a Provider of AccountProvider.
 */
package de.jaltara.epaperpdf.api.interceptors;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.providers.AccountProvider;

import javax.inject.Provider;

public final class SuseDeviceAuthInterceptor_Factory
    implements Factory<SuseDeviceAuthInterceptor> {
  private final Provider<AccountProvider> accountProvider;

  public SuseDeviceAuthInterceptor_Factory(Provider<AccountProvider> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public SuseDeviceAuthInterceptor get() {
    // The provider is asked again on every get(), so each new interceptor gets whatever
    // AccountProvider the graph supplies at that moment.
    return new SuseDeviceAuthInterceptor(accountProvider.get());
  }

  public static SuseDeviceAuthInterceptor_Factory create(
      Provider<AccountProvider> accountProvider) {
    return new SuseDeviceAuthInterceptor_Factory(accountProvider);
  }

  /**
   * Static path for callers that already hold an AccountProvider, skipping the Provider.
   */
  public static SuseDeviceAuthInterceptor newSuseDeviceAuthInterceptor(
      AccountProvider accountProvider) {
    return new SuseDeviceAuthInterceptor(accountProvider);
  }
}
