/*
 * Fills seven fields of an ArticlesActivity for Dagger. Each field has its own provider, captured
 * once at construction. injectMembers pulls one value from each provider and writes it through a
 * matching static inject method, which can also set a single field on its own. The activity's
 * fields are assigned directly, so they must be visible from this package.
 */
package de.jaltara.epaperpdf.ui;

import android.support.v4.content.Loader;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class ArticlesActivity_MembersInjector implements MembersInjector<ArticlesActivity> {
  private final Provider<ArticlesView> mArticlesViewProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  /**
   * The provider yields a ready Loader<IssueState>, so the activity receives the loader object
   * instead of creating it itself.
   */
  private final Provider<Loader<IssueState>> mIssueLoaderProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<BillingServiceManager> mBillingServiceManagerProvider;

  private final Provider<SearchHelper> mSearchHelperProvider;

  public ArticlesActivity_MembersInjector(
      Provider<ArticlesView> mArticlesViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<Loader<IssueState>> mIssueLoaderProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    this.mArticlesViewProvider = mArticlesViewProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mIssueLoaderProvider = mIssueLoaderProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mBillingServiceManagerProvider = mBillingServiceManagerProvider;
    this.mSearchHelperProvider = mSearchHelperProvider;
  }

  /**
   * Returns the MembersInjector interface type and behaves exactly like the public constructor,
   * keeping callers independent of this concrete class.
   */
  public static MembersInjector<ArticlesActivity> create(
      Provider<ArticlesView> mArticlesViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<Loader<IssueState>> mIssueLoaderProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<BillingServiceManager> mBillingServiceManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    return new ArticlesActivity_MembersInjector(
        mArticlesViewProvider,
        mBookmarkManagerProvider,
        mIssueLoaderProvider,
        mAnalyticsManagerProvider,
        mBillingManagerProvider,
        mBillingServiceManagerProvider,
        mSearchHelperProvider);
  }

  /**
   * Fields are written in a fixed order, and each provider is consulted only when its field is
   * reached. If one provider throws, the fields before it are already set and the later ones stay
   * untouched.
   */
  @Override
  public void injectMembers(ArticlesActivity instance) {
    // Each get call may return a new or a shared object depending on the binding's scope. Calling
    // injectMembers twice can therefore replace fields with different instances.
    injectMArticlesView(instance, mArticlesViewProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMIssueLoader(instance, mIssueLoaderProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMBillingManager(instance, mBillingManagerProvider.get());
    injectMBillingServiceManager(instance, mBillingServiceManagerProvider.get());
    injectMSearchHelper(instance, mSearchHelperProvider.get());
  }

  /**
   * The static setters do no null check, so passing null simply clears the field.
   */
  public static void injectMArticlesView(ArticlesActivity instance, ArticlesView mArticlesView) {
    instance.mArticlesView = mArticlesView;
  }

  public static void injectMBookmarkManager(
      ArticlesActivity instance, BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMIssueLoader(
      ArticlesActivity instance, Loader<IssueState> mIssueLoader) {
    instance.mIssueLoader = mIssueLoader;
  }

  public static void injectMAnalyticsManager(
      ArticlesActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMBillingManager(
      ArticlesActivity instance, BillingManager mBillingManager) {
    instance.mBillingManager = mBillingManager;
  }

  public static void injectMBillingServiceManager(
      ArticlesActivity instance, BillingServiceManager mBillingServiceManager) {
    instance.mBillingServiceManager = mBillingServiceManager;
  }

  public static void injectMSearchHelper(ArticlesActivity instance, SearchHelper mSearchHelper) {
    instance.mSearchHelper = mSearchHelper;
  }
}
