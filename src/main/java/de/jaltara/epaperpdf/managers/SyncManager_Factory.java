/*
 * Dagger Factory for SyncManager. It holds one provider for each of the six constructor
 * dependencies, and on every get() it pulls a value from each and builds a new manager. The static
 * create() wraps the six providers into a factory, and newSyncManager() builds a manager from
 * instances the caller already holds. No instance is cached here, so whether one SyncManager is
 * shared depends on the scope the component applies, not on this class.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Provider;

public final class SyncManager_Factory implements Factory<SyncManager> {
  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<BillingServiceManager> billingServiceManagerProvider;

  private final Provider<EditionsManager> editionsManagerProvider;

  private final Provider<SubscriptionsManager> subscriptionsManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public SyncManager_Factory(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<EditionsManager> editionsManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.deviceManagerProvider = deviceManagerProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.billingServiceManagerProvider = billingServiceManagerProvider;
    this.editionsManagerProvider = editionsManagerProvider;
    this.subscriptionsManagerProvider = subscriptionsManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public SyncManager get() {
    // Arguments follow the constructor's order: device, authorization, billing service, editions,
    // subscriptions, database. Each has a distinct type, so a misordered call does not compile.
    return new SyncManager(
        deviceManagerProvider.get(),
        authorizationManagerProvider.get(),
        billingServiceManagerProvider.get(),
        editionsManagerProvider.get(),
        subscriptionsManagerProvider.get(),
        databaseManagerProvider.get());
  }

  public static SyncManager_Factory create(
      Provider<DeviceManager> deviceManagerProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider,
      Provider<EditionsManager> editionsManagerProvider,
      Provider<SubscriptionsManager> subscriptionsManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    // Only stores the providers, and nothing is pulled from them until get() is called.
    return new SyncManager_Factory(
        deviceManagerProvider,
        authorizationManagerProvider,
        billingServiceManagerProvider,
        editionsManagerProvider,
        subscriptionsManagerProvider,
        databaseManagerProvider);
  }

  /**
   * The editions manager is accepted as Object and cast to EditionsManager below, so passing any
   * other type fails at run time with ClassCastException instead of at compile time.
   */
  public static SyncManager newSyncManager(
      DeviceManager deviceManager,
      AuthorizationManager authorizationManager,
      BillingServiceManager billingServiceManager,
      Object editionsManager,
      SubscriptionsManager subscriptionsManager,
      DatabaseManager databaseManager) {
    return new SyncManager(
        deviceManager,
        authorizationManager,
        billingServiceManager,
        (EditionsManager) editionsManager,
        subscriptionsManager,
        databaseManager);
  }
}
