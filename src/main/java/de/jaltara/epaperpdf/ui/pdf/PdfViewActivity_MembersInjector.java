package de.jaltara.epaperpdf.ui.pdf;

import android.support.v4.app.LoaderManager;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.interfaces.Disposable;
import de.jaltara.epaperpdf.managers.BillingManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.providers.PdfRendererProvider;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.ui.SearchHelper;

import java.util.List;

import javax.inject.Provider;

public final class PdfViewActivity_MembersInjector implements MembersInjector<PdfViewActivity> {
  private final Provider<PdfView> mPdfViewProvider;

  private final Provider<BookmarkManager> mBookmarkManagerProvider;

  private final Provider<Disposable> mDisposableProvider;

  private final Provider<PdfRendererProvider> mPdfRendererProviderProvider;

  private final Provider<ContentManager> mContentManagerProvider;

  private final Provider<LoaderManager.LoaderCallbacks<List<Component>>> mComponentsLoaderProvider;

  private final Provider<IssueLoaderCallbacks> mIssueLoaderProvider;

  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<PushManager> mPushManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  private final Provider<SearchHelper> mSearchHelperProvider;

  public PdfViewActivity_MembersInjector(
      Provider<PdfView> mPdfViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<Disposable> mDisposableProvider,
      Provider<PdfRendererProvider> mPdfRendererProviderProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<LoaderManager.LoaderCallbacks<List<Component>>> mComponentsLoaderProvider,
      Provider<IssueLoaderCallbacks> mIssueLoaderProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushManager> mPushManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    this.mPdfViewProvider = mPdfViewProvider;
    this.mBookmarkManagerProvider = mBookmarkManagerProvider;
    this.mDisposableProvider = mDisposableProvider;
    this.mPdfRendererProviderProvider = mPdfRendererProviderProvider;
    this.mContentManagerProvider = mContentManagerProvider;
    this.mComponentsLoaderProvider = mComponentsLoaderProvider;
    this.mIssueLoaderProvider = mIssueLoaderProvider;
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mPushManagerProvider = mPushManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
    this.mSearchHelperProvider = mSearchHelperProvider;
  }

  public static MembersInjector<PdfViewActivity> create(
      Provider<PdfView> mPdfViewProvider,
      Provider<BookmarkManager> mBookmarkManagerProvider,
      Provider<Disposable> mDisposableProvider,
      Provider<PdfRendererProvider> mPdfRendererProviderProvider,
      Provider<ContentManager> mContentManagerProvider,
      Provider<LoaderManager.LoaderCallbacks<List<Component>>> mComponentsLoaderProvider,
      Provider<IssueLoaderCallbacks> mIssueLoaderProvider,
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<PushManager> mPushManagerProvider,
      Provider<BillingManager> mBillingManagerProvider,
      Provider<SearchHelper> mSearchHelperProvider) {
    return new PdfViewActivity_MembersInjector(
        mPdfViewProvider,
        mBookmarkManagerProvider,
        mDisposableProvider,
        mPdfRendererProviderProvider,
        mContentManagerProvider,
        mComponentsLoaderProvider,
        mIssueLoaderProvider,
        mDatabaseManagerProvider,
        mAnalyticsManagerProvider,
        mPushManagerProvider,
        mBillingManagerProvider,
        mSearchHelperProvider);
  }

  @Override
  public void injectMembers(PdfViewActivity instance) {
    injectMPdfView(instance, mPdfViewProvider.get());
    injectMBookmarkManager(instance, mBookmarkManagerProvider.get());
    injectMDisposable(instance, mDisposableProvider.get());
    injectMPdfRendererProvider(instance, mPdfRendererProviderProvider.get());
    injectMContentManager(instance, mContentManagerProvider.get());
    injectMComponentsLoader(instance, mComponentsLoaderProvider.get());
    injectMIssueLoader(instance, mIssueLoaderProvider.get());
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMPushManager(instance, mPushManagerProvider.get());
    injectMBillingManager(instance, mBillingManagerProvider.get());
    injectMSearchHelper(instance, mSearchHelperProvider.get());
  }

  public static void injectMPdfView(
      PdfViewActivity instance, PdfView mPdfView) {
    instance.mPdfView = mPdfView;
  }

  public static void injectMBookmarkManager(
      PdfViewActivity instance, BookmarkManager mBookmarkManager) {
    instance.mBookmarkManager = mBookmarkManager;
  }

  public static void injectMDisposable(
      PdfViewActivity instance, Disposable mDisposable) {
    instance.mDisposable = mDisposable;
  }

  public static void injectMPdfRendererProvider(
      PdfViewActivity instance, PdfRendererProvider mPdfRendererProvider) {
    instance.mPdfRendererProvider = mPdfRendererProvider;
  }

  public static void injectMContentManager(
      PdfViewActivity instance, ContentManager mContentManager) {
    instance.mContentManager = mContentManager;
  }

  public static void injectMComponentsLoader(
      PdfViewActivity instance, LoaderManager.LoaderCallbacks<List<Component>> mComponentsLoader) {
    instance.mComponentsLoader = mComponentsLoader;
  }

  public static void injectMIssueLoader(
      PdfViewActivity instance, IssueLoaderCallbacks mIssueLoader) {
    instance.mIssueLoader = mIssueLoader;
  }

  public static void injectMDatabaseManager(
      PdfViewActivity instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }

  public static void injectMAnalyticsManager(
      PdfViewActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMPushManager(
      PdfViewActivity instance, PushManager mPushManager) {
    instance.mPushManager = mPushManager;
  }

  public static void injectMBillingManager(
      PdfViewActivity instance, BillingManager mBillingManager) {
    instance.mBillingManager = mBillingManager;
  }

  public static void injectMSearchHelper(
      PdfViewActivity instance, SearchHelper mSearchHelper) {
    instance.mSearchHelper = mSearchHelper;
  }
}
