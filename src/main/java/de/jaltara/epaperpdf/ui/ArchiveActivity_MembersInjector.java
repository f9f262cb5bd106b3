/*
 * Fills the five injected fields of an ArchiveActivity from providers. create only wraps the
 * constructor. injectMembers calls get() on each provider in turn and assigns the result through
 * the static setters, which write the activity's package-visible fields directly. Because
 * providers rather than values are held, each injection asks them again.
 */
package de.jaltara.epaperpdf.ui;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;

import javax.inject.Provider;

public final class ArchiveActivity_MembersInjector implements MembersInjector<ArchiveActivity> {
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<ArchiveView> mArchiveViewProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public ArchiveActivity_MembersInjector(
      Provider<JobManager> mJobManagerProvider,
      Provider<ArchiveView> mArchiveViewProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mArchiveViewProvider = mArchiveViewProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  public static MembersInjector<ArchiveActivity> create(
      Provider<JobManager> mJobManagerProvider,
      Provider<ArchiveView> mArchiveViewProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new ArchiveActivity_MembersInjector(
        mJobManagerProvider,
        mArchiveViewProvider,
        mDownloadControllerProvider,
        mAnalyticsManagerProvider,
        mDatabaseManagerProvider);
  }

  /**
   * Each call takes values from the providers anew; whether they are new instances depends on how
   * each provider is bound.
   */
  @Override
  public void injectMembers(ArchiveActivity instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMArchiveView(instance, mArchiveViewProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  /**
   * The static setters allow single-field injection. They need package access, so
   * ArchiveActivity's injected fields cannot be private.
   */
  public static void injectMJobManager(ArchiveActivity instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMArchiveView(ArchiveActivity instance, ArchiveView mArchiveView) {
    instance.mArchiveView = mArchiveView;
  }

  public static void injectMDownloadController(
      ArchiveActivity instance, DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  public static void injectMAnalyticsManager(
      ArchiveActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMDatabaseManager(
      ArchiveActivity instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }
}
