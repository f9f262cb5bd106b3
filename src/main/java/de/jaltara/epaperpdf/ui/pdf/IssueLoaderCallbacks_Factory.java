/*
 * Builds IssueLoaderCallbacks objects for Dagger from ten providers, one for each constructor
 * argument. The providers are stored when the factory is made. Each get() call resolves every
 * provider and passes the results to the IssueLoaderCallbacks constructor. The factory caches
 * nothing, so whether a dependency is shared or fresh on each call depends on that provider.
 * create() is a static alternative to the constructor that takes the same providers.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.content.Context;
import android.support.v4.content.Loader;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.managers.PrefetchManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.IssueState;
import de.jaltara.epaperpdf.model.Product;

import javax.inject.Provider;

public final class IssueLoaderCallbacks_Factory implements Factory<IssueLoaderCallbacks> {
  /**
   * Providers are kept unresolved, so no dependency is looked up until get() runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<PdfView> pdfViewProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<Product> productProvider;

  /**
   * Supplies the Loader that produces IssueState values for the callbacks being built.
   */
  private final Provider<Loader<IssueState>> issueLoaderProvider;

  private final Provider<DownloadController> downloadControllerProvider;

  private final Provider<ContentManager> contentManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  private final Provider<PrefetchManager> prefetchManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores every provider as given; the parameter order matches get() and create().
   */
  public IssueLoaderCallbacks_Factory(
      Provider<Context> contextProvider,
      Provider<PdfView> pdfViewProvider,
      Provider<Edition> editionProvider,
      Provider<Product> productProvider,
      Provider<Loader<IssueState>> issueLoaderProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<PrefetchManager> prefetchManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.pdfViewProvider = pdfViewProvider;
    this.editionProvider = editionProvider;
    this.productProvider = productProvider;
    this.issueLoaderProvider = issueLoaderProvider;
    this.downloadControllerProvider = downloadControllerProvider;
    this.contentManagerProvider = contentManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
    this.prefetchManagerProvider = prefetchManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public IssueLoaderCallbacks get() {
    // Arguments are passed in the same positional order as the IssueLoaderCallbacks constructor,
    // so reordering either side would silently pair the wrong dependencies. Each call returns a
    // new IssueLoaderCallbacks.
    return new IssueLoaderCallbacks(
        contextProvider.get(),
        pdfViewProvider.get(),
        editionProvider.get(),
        productProvider.get(),
        issueLoaderProvider.get(),
        downloadControllerProvider.get(),
        contentManagerProvider.get(),
        databaseManagerProvider.get(),
        prefetchManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  /**
   * Takes the same ten providers as the constructor and wraps them without resolving any of them.
   */
  public static IssueLoaderCallbacks_Factory create(
      Provider<Context> contextProvider,
      Provider<PdfView> pdfViewProvider,
      Provider<Edition> editionProvider,
      Provider<Product> productProvider,
      Provider<Loader<IssueState>> issueLoaderProvider,
      Provider<DownloadController> downloadControllerProvider,
      Provider<ContentManager> contentManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider,
      Provider<PrefetchManager> prefetchManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new IssueLoaderCallbacks_Factory(
        contextProvider,
        pdfViewProvider,
        editionProvider,
        productProvider,
        issueLoaderProvider,
        downloadControllerProvider,
        contentManagerProvider,
        databaseManagerProvider,
        prefetchManagerProvider,
        analyticsManagerProvider);
  }
}
