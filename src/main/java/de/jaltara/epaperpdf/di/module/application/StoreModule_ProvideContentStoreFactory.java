/*
 * Supplies a FileStore of Kiosk values by calling StoreModule.provideContentStore with a
 * FileStoreFactory taken from the injected Provider. Both get and the static proxy throw a
 * NullPointerException with the fixed message if the module returns null.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideContentStoreFactory implements Factory<FileStore<Kiosk>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideContentStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<Kiosk> get() {
    // The provider is queried on every get call, so each request may build its store from a
    // different factory instance.
    return Preconditions.checkNotNull(module.provideContentStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This only wraps the arguments; nothing is resolved until get runs.
   */
  public static StoreModule_ProvideContentStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideContentStoreFactory(module, factoryProvider);
  }

  public static FileStore<Kiosk> proxyProvideContentStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideContentStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
