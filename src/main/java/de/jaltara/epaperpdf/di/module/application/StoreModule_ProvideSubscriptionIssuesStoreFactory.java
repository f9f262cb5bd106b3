/*
 * Supplies a FileStore of BillingIssues by calling StoreModule.provideSubscriptionIssuesStore with
 * a FileStoreFactory obtained from the injected Provider. Building an instance only stores the
 * module and provider, and the store is produced only when get or the static proxy is called.
 * Either path rejects a null store with a NullPointerException.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.subscription.BillingIssues;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideSubscriptionIssuesStoreFactory
    implements Factory<FileStore<BillingIssues>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideSubscriptionIssuesStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<BillingIssues> get() {
    // The factory lookup is repeated each call, so this class holds no store of its own.
    return Preconditions.checkNotNull(
        module.provideSubscriptionIssuesStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreModule_ProvideSubscriptionIssuesStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideSubscriptionIssuesStoreFactory(module, factoryProvider);
  }

  /**
   * This is the direct route that takes a resolved factory in place of a Provider.
   */
  public static FileStore<BillingIssues> proxyProvideSubscriptionIssuesStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideSubscriptionIssuesStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
