/*
 * Dagger Factory that builds an AuthorizationManager from three Providers. The constructor stores
 * the providers, and each get() asks every provider for its current value and passes the values in
 * order to the AuthorizationManager constructor. The static create method builds the factory,
 * while newAuthorizationManager skips the providers and takes ready dependency instances.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.providers.AccountProvider;

import javax.inject.Provider;

public final class AuthorizationManager_Factory implements Factory<AuthorizationManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public AuthorizationManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AccountProvider> accountProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.accountProvider = accountProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public AuthorizationManager get() {
    // Nothing is cached here, so every get() call builds a new AuthorizationManager; whether the
    // dependencies themselves are shared depends on how each Provider is scoped.
    return new AuthorizationManager(
        subscriptionApiProvider.get(), accountProvider.get(), deviceManagerProvider.get());
  }

  public static AuthorizationManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AccountProvider> accountProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new AuthorizationManager_Factory(
        subscriptionApiProvider, accountProvider, deviceManagerProvider);
  }

  /** Proxies a call to the constructor of {@link AuthorizationManager}. */
  public static AuthorizationManager newAuthorizationManager(
      SubscriptionApi subscriptionApi,
      AccountProvider accountProvider,
      DeviceManager deviceManager) {
    return new AuthorizationManager(subscriptionApi, accountProvider, deviceManager);
  }
}
