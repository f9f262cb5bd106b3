/*
 * Creates BillingServiceManager instances for Dagger. It holds one provider per constructor
 * dependency, and each get() pulls a value from every provider and calls the package-private
 * constructor. create wraps the providers in a new factory, while newBillingServiceManager builds
 * a manager from instances the caller already holds. The factory itself keeps no instance, so
 * sharing a single manager depends on how the factory is used.
 */
package de.jaltara.epaperpdf.managers;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Provider;

public final class BillingServiceManager_Factory implements Factory<BillingServiceManager> {
  /**
   * Each provider field matches one BillingServiceManager constructor parameter, in the same
   * order.
   */
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<FileStore<Consumes>> consumesStoreProvider;

  private final Provider<FileStore<BillingIssues>> billingIssuesStoreProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider;

  public BillingServiceManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<FileStore<Consumes>> consumesStoreProvider,
      Provider<FileStore<BillingIssues>> billingIssuesStoreProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.consumesStoreProvider = consumesStoreProvider;
    this.billingIssuesStoreProvider = billingIssuesStoreProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.firebaseRemoteConfigProvider = firebaseRemoteConfigProvider;
  }

  /**
   * Builds a new manager on every call; this method caches nothing.
   */
  @Override
  public BillingServiceManager get() {
    return new BillingServiceManager(
        subscriptionApiProvider.get(),
        consumesStoreProvider.get(),
        billingIssuesStoreProvider.get(),
        authorizationManagerProvider.get(),
        firebaseRemoteConfigProvider.get());
  }

  /**
   * Returns a new factory on each call, unlike the shared-instance create of
   * BuyNotificationManager_Factory.
   */
  public static BillingServiceManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<FileStore<Consumes>> consumesStoreProvider,
      Provider<FileStore<BillingIssues>> billingIssuesStoreProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FirebaseRemoteConfig> firebaseRemoteConfigProvider) {
    return new BillingServiceManager_Factory(
        subscriptionApiProvider,
        consumesStoreProvider,
        billingIssuesStoreProvider,
        authorizationManagerProvider,
        firebaseRemoteConfigProvider);
  }

  /**
   * Skips the providers and passes the given dependencies straight to the constructor.
   */
  public static BillingServiceManager newBillingServiceManager(
      SubscriptionApi subscriptionApi,
      FileStore<Consumes> consumesStore,
      FileStore<BillingIssues> billingIssuesStore,
      AuthorizationManager authorizationManager,
      FirebaseRemoteConfig firebaseRemoteConfig) {
    return new BillingServiceManager(
        subscriptionApi,
        consumesStore,
        billingIssuesStore,
        authorizationManager,
        firebaseRemoteConfig);
  }
}
