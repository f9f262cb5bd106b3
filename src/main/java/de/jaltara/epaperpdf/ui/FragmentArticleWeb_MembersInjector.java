/*
 * Fills the five dependency fields of a FragmentArticleWeb from Dagger providers held since
 * construction. injectMembers asks every provider for a value with get() and hands each value to
 * its static setter, in the order job manager, bookmark manager, share helper, Gson, analytics
 * manager. The static setters write the fragment fields directly, so those fields must stay
 * reachable from this package. Each setter can also be called alone to set one field.
 */
package de.jaltara.epaperpdf.ui;

import com.birbit.android.jobqueue.JobManager;
import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.ShareHelper;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class FragmentArticleWeb_MembersInjector implements MembersInjector<FragmentArticleWeb> {
  /**
   * One provider per injected field. get() runs again on each injectMembers call, so whether two
   * fragments share an instance depends on how the provider is scoped, not on this class.
   */
  private final Provider<JobManager> mJobManagerProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<ShareHelper> mShareHelperProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  public FragmentArticleWeb_MembersInjector(
      Provider<JobManager> mJobManagerProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<ShareHelper> mShareHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    this.mJobManagerProvider = mJobManagerProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mShareHelperProvider = mShareHelperProvider;
    this.mGsonProvider = mGsonProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
  }

  /**
   * Static factory that forwards the providers to the constructor unchanged, in the same order as
   * the fields are injected.
   */
  public static MembersInjector<FragmentArticleWeb> create(
      Provider<JobManager> mJobManagerProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<ShareHelper> mShareHelperProvider,
      Provider<Gson> mGsonProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider) {
    return new FragmentArticleWeb_MembersInjector(
      mJobManagerProvider, mBookmarkManagerProvider, mShareHelperProvider, mGsonProvider, mAnalyticsManagerProvider);
  }

  @Override
  public void injectMembers(FragmentArticleWeb instance) {
    injectMJobManager(instance, mJobManagerProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMShareHelper(instance, mShareHelperProvider.get());
    injectMGson(instance, mGsonProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
  }

  /**
   * Plain assignment with no null check, so a null from a provider ends up in the field as is.
   */
  public static void injectMJobManager(FragmentArticleWeb instance, JobManager mJobManager) {
    instance.mJobManager = mJobManager;
  }

  public static void injectMBookmarkManager(FragmentArticleWeb instance, BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMShareHelper(FragmentArticleWeb instance, ShareHelper mShareHelper) {
    instance.mShareHelper = mShareHelper;
  }

  public static void injectMGson(FragmentArticleWeb instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMAnalyticsManager(FragmentArticleWeb instance,
      AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }
}
