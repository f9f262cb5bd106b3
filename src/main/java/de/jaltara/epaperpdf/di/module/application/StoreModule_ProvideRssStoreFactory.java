/*
 * Supplies a FileStore of Rss values by calling StoreModule.provideRssStore, with the
 * FileStoreFactory fetched through the injected Provider. A null store from the module ends in a
 * NullPointerException carrying the fixed message, whether it comes through get or the static
 * proxy.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.rss.Rss;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideRssStoreFactory implements Factory<FileStore<Rss>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideRssStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<Rss> get() {
    // The factory is fetched per call, so whether callers share one store depends on the provider
    // and module.
    return Preconditions.checkNotNull(
        module.provideRssStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * This only wraps the arguments and defers all work to get.
   */
  public static StoreModule_ProvideRssStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideRssStoreFactory(module, factoryProvider);
  }

  public static FileStore<Rss> proxyProvideRssStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideRssStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
