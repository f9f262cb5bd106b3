/*
 * Supplies a FileStore of Device values by calling StoreModule.provideDeviceFileStore with a
 * FileStoreFactory pulled from the injected Provider. The instance path (create, then get) and the
 * static proxy share the same rule: a null store is rejected with a NullPointerException.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class StoreModule_ProvideDeviceFileStoreFactory
    implements Factory<FileStore<de.jaltara.epaperpdf.model.Device>> {
  private final StoreModule module;

  private final Provider<FileStoreFactory> factoryProvider;

  public StoreModule_ProvideDeviceFileStoreFactory(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public FileStore<de.jaltara.epaperpdf.model.Device> get() {
    // The factory is pulled fresh on each call, and any caching of the resulting store is left to
    // the provider or module.
    return Preconditions.checkNotNull(
        module.provideDeviceFileStore(factoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StoreModule_ProvideDeviceFileStoreFactory create(
      StoreModule module, Provider<FileStoreFactory> factoryProvider) {
    return new StoreModule_ProvideDeviceFileStoreFactory(module, factoryProvider);
  }

  /**
   * This serves callers that already hold a module and factory, with no Provider involved.
   */
  public static FileStore<Device> proxyProvideDeviceFileStore(
      StoreModule instance, FileStoreFactory factory) {
    return Preconditions.checkNotNull(instance.provideDeviceFileStore(factory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
