/*
 * Dagger Factory for RssManager. get() builds a manager from the current RssApi and
 * FileStoreFactory providers. The static create() and newRssManager() build the factory, or the
 * manager itself, without going through an instance.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.api.RssApi;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class RssManager_Factory implements Factory<RssManager> {
  private final Provider<RssApi> rssApiProvider;

  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  public RssManager_Factory(
      Provider<RssApi> rssApiProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    this.rssApiProvider = rssApiProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
  }

  @Override
  public RssManager get() {
    // Nothing is cached here, so repeated get() calls build separate managers unless the component
    // applies a scope.
    return new RssManager(rssApiProvider.get(), fileStoreFactoryProvider.get());
  }

  public static RssManager_Factory create(
      Provider<RssApi> rssApiProvider, Provider<FileStoreFactory> fileStoreFactoryProvider) {
    return new RssManager_Factory(rssApiProvider, fileStoreFactoryProvider);
  }

  public static RssManager newRssManager(
      RssApi rssApi, FileStoreFactory fileStoreFactory) {
    return new RssManager(rssApi, fileStoreFactory);
  }
}
