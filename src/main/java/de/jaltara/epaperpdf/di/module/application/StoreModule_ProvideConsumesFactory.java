/*
 * Dagger Factory for FileStore<Consumes>: get() resolves the FileStoreFactory from its provider
 * and calls StoreModule.provideConsumes, which creates the store for the Consumes class. A null
 * store fails Preconditions.checkNotNull with a NullPointerException. The static create method
 * builds this factory, and proxyProvideConsumes runs the same call with a factory already in hand.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.subscription.Consumes;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideConsumesFactory
  implements Factory<FileStore<Consumes>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideConsumesFactory(StoreModule module,
      Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<Consumes> get() {
    // Calls the module on every get(), so a single shared store depends on the component applying
    // the @Singleton scope.
    return Preconditions.checkNotNull(
        module.provideConsumes(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreModule_ProvideConsumesFactory create(StoreModule module,
      Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideConsumesFactory(module, factoryProvider);
  }

  public static FileStore<Consumes> proxyProvideConsumes(StoreModule instance,
      FileStoreFactory factory) {
    return Preconditions.checkNotNull(
        instance.provideConsumes(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
