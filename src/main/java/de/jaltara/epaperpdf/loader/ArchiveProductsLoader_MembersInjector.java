/*
 * Copies three manager dependencies into an ArchiveProductsLoader from Dagger providers. The
 * constructor or the static create factory keeps one Provider for each field. injectMembers calls
 * get on each provider and hands the value to a static setter, in the order content, database,
 * billing. The setters write the loader's m-prefixed fields directly and can be used alone to set
 * a single dependency.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class ArchiveProductsLoader_MembersInjector implements MembersInjector<ArchiveProductsLoader> {
  /**
   * Backs mContentManager, which the loader uses for archive kiosks and issue content.
   */
  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  public ArchiveProductsLoader_MembersInjector(
      Provider<ContentManager> mContentManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider) {
    this.mContentManagerProvider = mContentManagerProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
  }

  public static MembersInjector<ArchiveProductsLoader> create(
      Provider<ContentManager> mContentManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider) {
    return new ArchiveProductsLoader_MembersInjector(mContentManagerProvider, mDatabaseManagerProvider, mBillingServiceManagerProvider);
  }

  @Override
  public void injectMembers(ArchiveProductsLoader instance) {
    // Providers are asked for new values on every injectMembers call; sharing between loaders
    // depends on the binding's scope.
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
  }

  public static void injectMContentManager(ArchiveProductsLoader instance,
      ContentManager mContentManager) {
    // A direct field write, which needs the @Inject field to be non-private and visible in this
    // package.
    instance.mContentManager = mContentManager;
  }

  public static void injectMDatabaseManager(ArchiveProductsLoader instance,
      DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }

  public static void injectMBillingServiceManager(ArchiveProductsLoader instance,
      BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }
}
