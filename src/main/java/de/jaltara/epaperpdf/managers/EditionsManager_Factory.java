/*
 * Builds EditionsManager instances for Dagger from three providers: subscription API,
 * AuthorizationManager and the editions file store. get() asks every provider for a value on each
 * call and passes them to the package-private constructor in that order. create() only wraps the
 * providers. newEditionsManager builds an instance directly from ready values and is public
 * although EditionsManager itself is package-private.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Provider;

public final class EditionsManager_Factory implements Factory<EditionsManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<FileStore<Editions>> storeProvider;

  public EditionsManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FileStore<Editions>> storeProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Nothing is cached here, so each call builds a new EditionsManager from fresh provider lookups.
   */
  @Override
  public EditionsManager get() {
    return new EditionsManager(
        subscriptionApiProvider.get(), authorizationManagerProvider.get(), storeProvider.get());
  }

  public static EditionsManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FileStore<Editions>> storeProvider) {
    return new EditionsManager_Factory(
        subscriptionApiProvider, authorizationManagerProvider, storeProvider);
  }

  /** Proxies {@link EditionsManager} constructor. */
  public static EditionsManager newEditionsManager(
      SubscriptionApi subscriptionApi,
      AuthorizationManager authorizationManager,
      FileStore<Editions> store) {
    return new EditionsManager(subscriptionApi, authorizationManager, store);
  }
}
