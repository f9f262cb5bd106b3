/*
 * Fills the five injected fields of a FragmentArchive from Dagger providers. The constructor, or
 * the equivalent create factory, keeps one Provider per dependency. injectMembers then asks each
 * provider for a value in a fixed order and hands it to the matching static setter, which writes
 * the fragment's package-visible field directly. The static setters can also be called on their
 * own to set a single field. Each injectMembers call runs get() again, so whether the fragment
 * receives a shared or a fresh object depends on how each provider is bound.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;

import javax.inject.Provider;

public final class FragmentArchive_MembersInjector implements MembersInjector<FragmentArchive> {
  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public FragmentArchive_MembersInjector(
      Provider<ContentManager> mContentManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mContentManagerProvider = mContentManagerProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  /**
   * Returns the injector under its MembersInjector interface, so callers depend only on
   * injectMembers and not on this concrete class.
   */
  public static MembersInjector<FragmentArchive> create(
      Provider<ContentManager> mContentManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new FragmentArchive_MembersInjector(
        mContentManagerProvider,
        mDownloadControllerProvider,
        mBillingServiceManagerProvider,
        analyticsManagerProvider,
        mDatabaseManagerProvider);
  }

  @Override
  public void injectMembers(FragmentArchive instance) {
    // Fields are filled in the order content, download, billing, analytics, database. If a
    // provider's get() throws, the fields set before it keep their new values and the later ones
    // stay untouched.
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  /**
   * Writes the field without a null check, so passing null clears it; the other setters below
   * behave the same way.
   */
  public static void injectMContentManager(
      FragmentArchive instance, ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }

  public static void injectMDownloadController(
      FragmentArchive instance, DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  public static void injectMBillingServiceManager(
      FragmentArchive instance, BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }

  public static void injectAnalyticsManager(
      FragmentArchive instance, AnalyticsManager analyticsManager) {
    instance.analyticsManager = analyticsManager;
  }

  public static void injectMDatabaseManager(
      FragmentArchive instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }
}
