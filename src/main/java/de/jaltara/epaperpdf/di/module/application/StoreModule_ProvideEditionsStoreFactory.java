/*
 * Supplies a FileStore of Editions by calling StoreModule.provideEditionsStore with a
 * FileStoreFactory from the injected Provider. The constructor only stores its two dependencies,
 * so the module is first called when get runs. Both get and the static proxy fail with a
 * NullPointerException on a null result.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.subscription.Editions;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideEditionsStoreFactory implements Factory<FileStore<Editions>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideEditionsStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<Editions> get() {
    // A new factory lookup happens on each call, so this class keeps no store of its own between
    // calls.
    return Preconditions.checkNotNull(
        module.provideEditionsStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreModule_ProvideEditionsStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideEditionsStoreFactory(module, factoryProvider);
  }

  /**
   * This has the same null check as get, but takes the factory directly instead of a Provider.
   */
  public static FileStore<Editions> proxyProvideEditionsStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideEditionsStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
