/*
 * Fills the four injected fields of SingleArticleActivity from Dagger providers. A component hands
 * an instance to injectMembers, which takes one value from each provider. It writes them through
 * the static inject methods in a fixed order: view, bookmark manager, analytics manager, search
 * helper. The static methods write the package-visible fields directly, so each can also be used
 * alone. The class holds no state besides the four providers.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class SingleArticleActivity_MembersInjector implements MembersInjector<SingleArticleActivity> {
  /**
   * Providers are kept and asked again on every injectMembers call, so whether two injections
   * share an instance depends on each provider's scope, not on this class.
   */
  private final Provider<SingleArticleViewImpl> mSingleArticleViewProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<SearchHelper> mSearchHelperProvider;

  public SingleArticleActivity_MembersInjector(
      Provider<SingleArticleViewImpl> mSingleArticleViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    this.mSingleArticleViewProvider = mSingleArticleViewProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mSearchHelperProvider = mSearchHelperProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<SingleArticleActivity> create(
      Provider<SingleArticleViewImpl> mSingleArticleViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    return new SingleArticleActivity_MembersInjector(
        mSingleArticleViewProvider,
        mBookmarkManagerProvider,
        mAnalyticsManagerProvider,
        mSearchHelperProvider);
  }

  @Override
  public void injectMembers(SingleArticleActivity instance) {
    // Each get happens here, at injection time, not when the injector is built.
    injectMSingleArticleView(instance, mSingleArticleViewProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMSearchHelper(instance, mSearchHelperProvider.get());
  }

  public static void injectMSingleArticleView(
      SingleArticleActivity instance, SingleArticleViewImpl mSingleArticleView) {
    instance.mSingleArticleView = mSingleArticleView;
  }

  public static void injectMBookmarkManager(
      SingleArticleActivity instance, BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMAnalyticsManager(
      SingleArticleActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMSearchHelper(
      SingleArticleActivity instance, SearchHelper mSearchHelper) {
    instance.mSearchHelper = mSearchHelper;
  }
}
