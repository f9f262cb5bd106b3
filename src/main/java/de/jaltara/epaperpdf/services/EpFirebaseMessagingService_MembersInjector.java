/*
 * Dagger members injector that fills the five @Inject fields of EpFirebaseMessagingService: job
 * manager, download controller, content manager, push message store and analytics manager. It
 * holds one Provider per field and, on each injectMembers call, asks every provider for a value
 * and writes it straight into the matching field of the service. Each static inject method sets a
 * single field and can be called on its own.
 */
package de.jaltara.epaperpdf.services;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.storage.PushMessageManager;

import javax.inject.Provider;

public final class EpFirebaseMessagingService_MembersInjector implements MembersInjector<EpFirebaseMessagingService> {
  /**
   * Providers are kept unresolved, so no dependency is created until injectMembers runs.
   */
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<PushMessageManager> mPushMessageManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  /**
   * Parameter order fixes which provider feeds which field, so it must match the order used by
   * create.
   */
  public EpFirebaseMessagingService_MembersInjector(Provider<JobManager> mJobManagerProvider, Provider<DownloadController> mDownloadControllerProvider, Provider<ContentManager> mContentManagerProvider, Provider<PushMessageManager> mPushMessageManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {  
    this.mJobManagerProvider = mJobManagerProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mContentManagerProvider = mContentManagerProvider;
    this.mPushMessageManagerProvider = mPushMessageManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  /**
   * Only wraps the five providers; nothing is resolved here.
   */
  public static MembersInjector<EpFirebaseMessagingService> create(Provider<JobManager> mJobManagerProvider, Provider<DownloadController> mDownloadControllerProvider, Provider<ContentManager> mContentManagerProvider, Provider<PushMessageManager> mPushMessageManagerProvider, Provider<AnalyticsManager> mAnalyticsManagerProvider) {  
    return new EpFirebaseMessagingService_MembersInjector(mJobManagerProvider, mDownloadControllerProvider, mContentManagerProvider, mPushMessageManagerProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(EpFirebaseMessagingService instance) {  
    // A get happens on every call, so whether a service receives a shared or a new object depends
    // on how each provider is scoped.
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMPushMessageManager(instance, mPushMessageManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  /**
   * Assigns the field directly, which requires the service field to be visible from this package.
   */
  public static void injectMJobManager(EpFirebaseMessagingService instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMDownloadController(EpFirebaseMessagingService instance, DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  public static void injectMContentManager(EpFirebaseMessagingService instance, ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }

  public static void injectMPushMessageManager(EpFirebaseMessagingService instance, PushMessageManager mPushMessageManager) {
    instance.mPushMessageManager = mPushMessageManager;
  }

  public static void injectMAnalyticsManager(EpFirebaseMessagingService instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
