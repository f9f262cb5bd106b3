/*
 * Copies three manager dependencies into an ArchiveProductLoader from Dagger providers. The
 * constructor or the static create factory stores one Provider per dependency. injectMembers then
 * calls get on each provider and passes the result to a static setter, in the order content,
 * database, billing. The static setters assign the loader's field directly, so they can also be
 * called alone to set one dependency.
 */
package de.jaltara.epaperpdf.loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class ArchiveProductLoader_MembersInjector implements MembersInjector<ArchiveProductLoader> {
  /**
   * Source for the loader's contentManager field, read once per injectMembers call.
   */
  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<BillingServiceManager> billingServiceManagerProvider;

  public ArchiveProductLoader_MembersInjector(
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider) {
    this.contentManagerProvider = contentManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.billingServiceManagerProvider = billingServiceManagerProvider;
  }

  public static MembersInjector<ArchiveProductLoader> create(
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<BillingServiceManager> billingServiceManagerProvider) {
    return new ArchiveProductLoader_MembersInjector(contentManagerProvider, databaseManagerProvider, billingServiceManagerProvider);
  }

  @Override
  public void injectMembers(ArchiveProductLoader instance) {
    // Each injection asks the providers again, so whether two loaders share one manager instance
    // depends on how the binding is scoped, not on this class.
    injectContentManager(instance, contentManagerProvider.get());
    injectDatabaseManager(instance, databaseManagerProvider.get());
    injectBillingServiceManager(instance, billingServiceManagerProvider.get());
  }

  public static void injectContentManager(ArchiveProductLoader instance,
      ContentManager contentManager) {
    // A plain field write, which needs the target field to be non-private and visible from this
    // package.
    instance.contentManager = contentManager;
  }

  public static void injectDatabaseManager(ArchiveProductLoader instance,
      DatabaseManager databaseManager) {
    instance.databaseManager = databaseManager;
  }

  public static void injectBillingServiceManager(ArchiveProductLoader instance,
      BillingServiceManager billingServiceManager) {
    instance.billingServiceManager = billingServiceManager;
  }
}
