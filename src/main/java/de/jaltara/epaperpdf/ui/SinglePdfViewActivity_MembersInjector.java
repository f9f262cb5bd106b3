/*
 * Fills the four injected fields of SinglePdfViewActivity from Dagger providers. injectMembers
 * takes one value from each provider. It writes them through the static inject methods in a fixed
 * order: view, bookmark manager, analytics manager, search helper. The static methods assign the
 * package-visible fields directly and can be used one at a time. Only the providers are held as
 * state.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class SinglePdfViewActivity_MembersInjector implements MembersInjector<SinglePdfViewActivity> {
  /**
   * The view is held by its interface type, so the provider decides which implementation is
   * injected.
   */
  private final Provider<SinglePdfView> mSinglePdfViewProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<SearchHelper> mSearchHelperProvider;

  public SinglePdfViewActivity_MembersInjector(
      Provider<SinglePdfView> mSinglePdfViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    this.mSinglePdfViewProvider = mSinglePdfViewProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mSearchHelperProvider = mSearchHelperProvider;
  }

  /**
   * Does the same as the constructor but returns the MembersInjector interface type.
   */
  public static MembersInjector<SinglePdfViewActivity> create(
      Provider<SinglePdfView> mSinglePdfViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    return new SinglePdfViewActivity_MembersInjector(
        mSinglePdfViewProvider,
        mBookmarkManagerProvider,
        mAnalyticsManagerProvider,
        mSearchHelperProvider);
  }

  @Override
  public void injectMembers(SinglePdfViewActivity instance) {
    // Every call asks each provider again; sharing of instances between calls follows the
    // providers' scopes.
    injectMSinglePdfView(instance, mSinglePdfViewProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMSearchHelper(instance, mSearchHelperProvider.get());
  }

  public static void injectMSinglePdfView(
      SinglePdfViewActivity instance, SinglePdfView mSinglePdfView) {
    instance.mSinglePdfView = mSinglePdfView;
  }

  public static void injectMBookmarkManager(
      SinglePdfViewActivity instance, BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMAnalyticsManager(
      SinglePdfViewActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMSearchHelper(
      SinglePdfViewActivity instance, SearchHelper mSearchHelper) {
    instance.mSearchHelper = mSearchHelper;
  }
}
