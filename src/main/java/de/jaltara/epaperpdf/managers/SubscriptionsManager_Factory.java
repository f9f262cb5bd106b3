/*
 * Dagger Factory for SubscriptionsManager. It holds one provider for each constructor dependency,
 * and on every get() it pulls a value from each and builds a new manager. The static create()
 * wraps the providers into a factory, and newSubscriptionsManager() builds a manager from
 * instances already at hand.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.subscription.Subscriptions;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Provider;

public final class SubscriptionsManager_Factory implements Factory<SubscriptionsManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  /**
   * The provider is typed for FileStore<Subscriptions>, so the component must bind a store of
   * exactly that type.
   */
  private final Provider<FileStore<Subscriptions>> fileStoreProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public SubscriptionsManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<FileStore<Subscriptions>> fileStoreProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public SubscriptionsManager get() {
    // Dependencies are passed in constructor order: the API, then the store, then the
    // authorization manager.
    return new SubscriptionsManager(
        subscriptionApiProvider.get(),
        fileStoreProvider.get(),
        authorizationManagerProvider.get());
  }

  public static SubscriptionsManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<FileStore<Subscriptions>> fileStoreProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new SubscriptionsManager_Factory(
        subscriptionApiProvider, fileStoreProvider, authorizationManagerProvider);
  }

  /**
   * Skips the providers entirely, for callers that already hold all three dependencies.
   */
  public static SubscriptionsManager newSubscriptionsManager(
      SubscriptionApi subscriptionApi,
      FileStore<Subscriptions> fileStore,
      AuthorizationManager authorizationManager) {
    return new SubscriptionsManager(subscriptionApi, fileStore, authorizationManager);
  }
}
