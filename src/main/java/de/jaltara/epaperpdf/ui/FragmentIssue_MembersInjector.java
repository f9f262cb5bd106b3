/*
 * Supplies the eight dependency fields of a FragmentIssue from providers captured at construction:
 * analytics, download control, job queue, billing, content, login dialog dispatch, account and
 * push message storage. injectMembers calls get() on every provider in field order and passes each
 * value to its static setter, which writes the fragment field directly. The static setters can
 * also be called alone to set one field, and none of them checks for null.
 */
package de.jaltara.epaperpdf.ui;

import com.birbit.android.jobqueue.JobManager;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.providers.AccountProvider;
import de.jaltara.epaperpdf.storage.PushMessageManager;

import javax.inject.Provider;

public final class FragmentIssue_MembersInjector implements MembersInjector<FragmentIssue> {
  /**
   * Held for the injector's lifetime. Each injectMembers call asks every provider again, so
   * instance sharing across fragments is decided by the provider, not here.
   */
  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<DownloadController> mDownloadControllerProvider;

  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<LoginDialogDispatcher> mLoginDialogDispatcherProvider;

  /**
   * Named without the Provider suffix the other fields carry, but it is a provider of
   * AccountProvider like the rest and feeds the fragment's mAccountProvider field.
   */
  private final Provider<AccountProvider> mAccountProvider;

  private final Provider<PushMessageManager> mPushMessageManagerProvider;

  /**
   * The constructor stores the providers without calling them, so nothing is resolved until
   * injectMembers runs.
   */
  public FragmentIssue_MembersInjector(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<LoginDialogDispatcher> mLoginDialogDispatcherProvider,
      Provider<AccountProvider> mAccountProvider,
      Provider<PushMessageManager> mPushMessageManagerProvider) {
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mDownloadControllerProvider = mDownloadControllerProvider;
    this.mJobManagerProvider = mJobManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
    this.mContentManagerProvider = mContentManagerProvider;
    this.mLoginDialogDispatcherProvider = mLoginDialogDispatcherProvider;
    this.mAccountProvider = mAccountProvider;
    this.mPushMessageManagerProvider = mPushMessageManagerProvider;
  }

  /**
   * Static factory that forwards all eight providers to the constructor unchanged. The argument
   * order must match the constructor's.
   */
  public static MembersInjector<FragmentIssue> create(
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<DownloadController> mDownloadControllerProvider,
      Provider<JobManager> mJobManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<LoginDialogDispatcher> mLoginDialogDispatcherProvider,
      Provider<AccountProvider> mAccountProvider,
      Provider<PushMessageManager> mPushMessageManagerProvider) {
    return new FragmentIssue_MembersInjector(
      mAnalyticsManagerProvider, mDownloadControllerProvider, mJobManagerProvider, mBillingServiceManagerProvider, mContentManagerProvider, mLoginDialogDispatcherProvider, mAccountProvider, mPushMessageManagerProvider);
  }

  @Override
  public void injectMembers(FragmentIssue instance) {
    // get() is evaluated right before each setter. If one provider throws, the fields set before
    // it stay set and the later ones stay unassigned.
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMDownloadController(instance, mDownloadControllerProvider.get());
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMLoginDialogDispatcher(instance, mLoginDialogDispatcherProvider.get());
    injectMAccountProvider(instance, mAccountProvider.get());
    injectMPushMessageManager(instance, mPushMessageManagerProvider.get());
  }

  /**
   * Each setter is a plain field write, so the FragmentIssue fields must be visible from this
   * package.
   */
  public static void injectMAnalyticsManager(FragmentIssue instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMDownloadController(FragmentIssue instance,
      DownloadController mDownloadController) {
    instance.mDownloadController = mDownloadController;
  }

  /**
   * The fragment receives whatever JobManager instance the provider returns.
   */
  public static void injectMJobManager(FragmentIssue instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMBillingServiceManager(FragmentIssue instance,
      BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }

  public static void injectMContentManager(FragmentIssue instance,
      ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }

  public static void injectMLoginDialogDispatcher(FragmentIssue instance,
      LoginDialogDispatcher mLoginDialogDispatcher) {
    instance.mLoginDialogDispatcher = mLoginDialogDispatcher;
  }

  public static void injectMAccountProvider(FragmentIssue instance,
      AccountProvider mAccountProvider) {
    // The field and this injector's provider share the name mAccountProvider. The field written
    // here belongs to the fragment.
    instance.mAccountProvider = mAccountProvider;
  }

  public static void injectMPushMessageManager(FragmentIssue instance,
      PushMessageManager mPushMessageManager) {
    instance.mPushMessageManager = mPushMessageManager;
  }
}
