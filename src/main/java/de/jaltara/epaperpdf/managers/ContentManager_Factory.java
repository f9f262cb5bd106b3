/*
 * Builds ContentManager instances for Dagger. get() asks each of the three providers for a value
 * and passes them to the package-private constructor in the order API, file store factory,
 * database manager. create() only wraps the providers, and newContentManager builds an instance
 * from ready values without providers.
 */
package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.api.ContentApi;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class ContentManager_Factory implements Factory<ContentManager> {
  private final Provider<ContentApi> contentApiProvider;

  private final Provider<FileStoreFactory> fileStoreFactoryProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public ContentManager_Factory(
      Provider<ContentApi> contentApiProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.contentApiProvider = contentApiProvider;
    this.fileStoreFactoryProvider = fileStoreFactoryProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  /**
   * Each call queries every provider again, so whether the same collaborators come back depends on
   * each provider's own scope.
   */
  @Override
  public ContentManager get() {
    return new ContentManager(
        contentApiProvider.get(), fileStoreFactoryProvider.get(), databaseManagerProvider.get());
  }

  public static ContentManager_Factory create(
      Provider<ContentApi> contentApiProvider,
      Provider<FileStoreFactory> fileStoreFactoryProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new ContentManager_Factory(
        contentApiProvider, fileStoreFactoryProvider, databaseManagerProvider);
  }

  /** Proxies {@link ContentManager} constructor. */
  public static ContentManager newContentManager(
      ContentApi contentApi, FileStoreFactory fileStoreFactory, DatabaseManager databaseManager) {
    return new ContentManager(contentApi, fileStoreFactory, databaseManager);
  }
}
