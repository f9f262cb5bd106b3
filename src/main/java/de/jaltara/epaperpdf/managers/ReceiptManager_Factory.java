/*
 * Dagger Factory that builds a ReceiptManager. On each get() it pulls a SubscriptionApi and an
 * AuthorizationManager from their providers and passes them to the constructor. The static
 * create() wraps a pair of providers into a factory, and newReceiptManager() builds a manager from
 * instances the caller already holds.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;

import javax.inject.Provider;

public final class ReceiptManager_Factory implements Factory<ReceiptManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public ReceiptManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public ReceiptManager get() {
    // Providers are read at get() time, not when the factory is built, so each call uses whatever
    // the providers return at that moment.
    return new ReceiptManager(subscriptionApiProvider.get(), authorizationManagerProvider.get());
  }

  public static ReceiptManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new ReceiptManager_Factory(subscriptionApiProvider, authorizationManagerProvider);
  }

  public static ReceiptManager newReceiptManager(
      SubscriptionApi subscriptionApi, AuthorizationManager authorizationManager) {
    return new ReceiptManager(subscriptionApi, authorizationManager);
  }
}
