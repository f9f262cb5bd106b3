/*
 * Builds ComponentsLoaderCallback instances from eight providers, one for each constructor
 * argument. The providers are held once, and each get() call pulls a value from each of them in
 * the constructor's parameter order.
 */
package de.jaltara.epaperpdf.ui.pdf;

import android.content.Context;
import android.support.v4.content.Loader;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.providers.ConfigurationProvider;
import de.jaltara.epaperpdf.storage.BookmarkManager;

import java.util.List;

import javax.inject.Provider;

public final class ComponentsLoaderCallback_Factory implements Factory<ComponentsLoaderCallback> {
  /**
   * Both String providers have the same type, so swapping issueIdProvider and
   * publicationDateProvider would still compile but would pass the wrong values.
   */
  private final Provider<Context> contextProvider;

  private final Provider<BookmarkManager> bookmarkManagerProvider;

  private final Provider<PdfView> pdfViewProvider;

  private final Provider<String> issueIdProvider;

  private final Provider<Edition> editionProvider;

  private final Provider<String> publicationDateProvider;

  private final Provider<Loader<List<Component>>> componentsLoaderProvider;

  private final Provider<ConfigurationProvider> configurationProvider;

  public ComponentsLoaderCallback_Factory(
      Provider<Context> contextProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<PdfView> pdfViewProvider,
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<String> publicationDateProvider,
      Provider<Loader<List<Component>>> componentsLoaderProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    this.contextProvider = contextProvider;
    this.bookmarkManagerProvider = bookmarkManagerProvider;
    this.pdfViewProvider = pdfViewProvider;
    this.issueIdProvider = issueIdProvider;
    this.editionProvider = editionProvider;
    this.publicationDateProvider = publicationDateProvider;
    this.componentsLoaderProvider = componentsLoaderProvider;
    this.configurationProvider = configurationProvider;
  }

  /**
   * Calls every provider again on each request, so whether the instance or its dependencies are
   * shared depends on the providers passed in, not on this factory.
   */
  @Override
  public ComponentsLoaderCallback get() {
    return new ComponentsLoaderCallback(
        contextProvider.get(),
        bookmarkManagerProvider.get(),
        pdfViewProvider.get(),
        issueIdProvider.get(),
        editionProvider.get(),
        publicationDateProvider.get(),
        componentsLoaderProvider.get(),
        configurationProvider.get());
  }

  /**
   * Does the same as the constructor; it exists so callers can build the factory through a static
   * entry point.
   */
  public static ComponentsLoaderCallback_Factory create(
      Provider<Context> contextProvider,
      Provider<BookmarkManager> bookmarkManagerProvider,
      Provider<PdfView> pdfViewProvider,
      Provider<String> issueIdProvider,
      Provider<Edition> editionProvider,
      Provider<String> publicationDateProvider,
      Provider<Loader<List<Component>>> componentsLoaderProvider,
      Provider<ConfigurationProvider> configurationProvider) {
    return new ComponentsLoaderCallback_Factory(
        contextProvider,
        bookmarkManagerProvider,
        pdfViewProvider,
        issueIdProvider,
        editionProvider,
        publicationDateProvider,
        componentsLoaderProvider,
        configurationProvider);
  }
}
