/*
 * Fills each injectable field of a SplashActivity from its own Provider. The constructor and
 * create only keep the eleven providers and call none of them. injectMembers then calls get() on
 * each provider in a fixed order and assigns the result through a static per-field setter, and
 * each setter can also be called on its own. A new get() happens on every injection, so whether
 * two activities share an instance depends on each provider's scope. Nothing here checks for null:
 * whatever a provider returns is assigned as is, and the activity null-checks several of these
 * fields before use.
 */
package de.jaltara.epaperpdf.ui;

import com.birbit.android.jobqueue.JobManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.store.FileStoreFactory;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<SplashView> mSplashViewProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<SyncManager> mSyncManagerProvider;

  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<FirebaseRemoteConfig> mFirebaseRemoteConfigProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushManager> mPushManagerProvider;

  /**
   * Holds a Provider of AccountProvider; what it yields is written to the activity's
   * mAccountProvider field.
   */
  private final Provider<AccountProvider> mAccountProvider;

  private final Provider<FileStoreFactory> mFileStoreFactoryProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  /**
   * Only stores the providers; no dependency is built until injectMembers runs.
   */
  public SplashActivity_MembersInjector(
      Provider<SplashView> mSplashViewProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<FirebaseRemoteConfig> mFirebaseRemoteConfigProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushManager> mPushManagerProvider,
      Provider<AccountProvider> mAccountProvider,
      Provider<FileStoreFactory> mFileStoreFactoryProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mSplashViewProvider = mSplashViewProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.mContentManagerProvider = mContentManagerProvider;
    this.mFirebaseRemoteConfigProvider = mFirebaseRemoteConfigProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushManagerProvider = mPushManagerProvider;
    this.mAccountProvider = mAccountProvider;
    this.mFileStoreFactoryProvider = mFileStoreFactoryProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; callers must keep this order,
   * since several parameters differ only by type.
   */
  public static MembersInjector<SplashActivity> create(
      Provider<SplashView> mSplashViewProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<FirebaseRemoteConfig> mFirebaseRemoteConfigProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushManager> mPushManagerProvider,
      Provider<AccountProvider> mAccountProvider,
      Provider<FileStoreFactory> mFileStoreFactoryProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new SplashActivity_MembersInjector(
        mSplashViewProvider,
        mDownloadControllerProvider,
        mJobManagerProvider,
        mSyncManagerProvider,
        mContentManagerProvider,
        mFirebaseRemoteConfigProvider,
        mAnalyticsManagerProvider,
        mPushManagerProvider,
        mAccountProvider,
        mFileStoreFactoryProvider,
        mDatabaseManagerProvider);
  }

  /**
   * Every call asks each provider again, so injecting the same activity twice may replace its
   * fields with new instances.
   */
  @Override
  public void injectMembers(SplashActivity instance) {
    injectMSplashView(instance, mSplashViewProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMFirebaseRemoteConfig(instance, mFirebaseRemoteConfigProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMPushManager(instance, mPushManagerProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
    injectMFileStoreFactory(instance, mFileStoreFactoryProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
  }

  /**
   * The static setters write the activity's fields directly, so those fields must stay non-private
   * for this class to compile.
   */
  public static void injectMSplashView(SplashActivity instance, SplashView mSplashView) {
    instance.mSplashView = mSplashView;
  }

  public static void injectMDownloadController(
      SplashActivity instance, DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  public static void injectMJobManager(SplashActivity instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  /**
   * Writes whatever the provider returned, null included; the activity checks this field before
   * its onStart, onStop and sync calls.
   */
  public static void injectMSyncManager(SplashActivity instance, SyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }

  public static void injectMContentManager(SplashActivity instance,
      ContentManager mContentManager) {
    // A null value here makes the activity skip fetchConfig and process a null config.
    instance.mContentManager = mContentManager;
  }

  public static void injectMFirebaseRemoteConfig(SplashActivity instance,
      FirebaseRemoteConfig mFirebaseRemoteConfig) {
    instance.mFirebaseRemoteConfig = mFirebaseRemoteConfig;
  }

  public static void injectMAnalyticsManager(SplashActivity instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMPushManager(SplashActivity instance,
      PushManager mPushManager) {
    instance.mPushManager = mPushManager;
  }

  public static void injectMAccountProvider(SplashActivity instance,
      AccountProvider mAccountProvider) {
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMFileStoreFactory(SplashActivity instance,
      FileStoreFactory mFileStoreFactory) {
    instance.mFileStoreFactory = mFileStoreFactory;
  }

  public static void injectMDatabaseManager(SplashActivity instance,
      DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }
}
