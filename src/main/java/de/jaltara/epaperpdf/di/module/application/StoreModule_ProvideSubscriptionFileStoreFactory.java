/*
 * Supplies a FileStore of Subscriptions by calling StoreModule.provideSubscriptionFileStore with a
 * FileStoreFactory from the injected Provider. The usual order is create, then get on each
 * request. The static proxy gives the same result from a module and factory already in hand, and
 * both paths throw a NullPointerException when the module returns null.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.subscription.Subscriptions;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideSubscriptionFileStoreFactory
    implements Factory<FileStore<Subscriptions>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideSubscriptionFileStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<Subscriptions> get() {
    // Because the Provider is asked on every call, nothing is cached here between calls.
    return Preconditions.checkNotNull(
        module.provideSubscriptionFileStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreModule_ProvideSubscriptionFileStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideSubscriptionFileStoreFactory(module, factoryProvider);
  }

  /**
   * This skips the Provider, but the null check is the same one get applies.
   */
  public static FileStore<Subscriptions> proxyProvideSubscriptionFileStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideSubscriptionFileStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
