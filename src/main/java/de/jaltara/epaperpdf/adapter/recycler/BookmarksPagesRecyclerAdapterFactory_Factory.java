/*
 * Supplies BookmarksPagesRecyclerAdapterFactory objects to Dagger. get builds a new one on every
 * call and passes the two providers themselves rather than their values, so the context and
 * fetcher are resolved only when that factory's create runs. The static create method simply wraps
 * the two providers in this class.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.providers.PdfFetcherProvider;

import javax.inject.Provider;

public final class BookmarksPagesRecyclerAdapterFactory_Factory
    implements Factory<BookmarksPagesRecyclerAdapterFactory> {
  private final Provider<Context> contextProvider;

  private final Provider<PdfFetcherProvider> pdfFetcherProvider;

  public BookmarksPagesRecyclerAdapterFactory_Factory(
      Provider<Context> contextProvider, Provider<PdfFetcherProvider> pdfFetcherProvider) {
    this.contextProvider = contextProvider;
    this.pdfFetcherProvider = pdfFetcherProvider;
  }

  @Override
  public BookmarksPagesRecyclerAdapterFactory get() {
    return new BookmarksPagesRecyclerAdapterFactory(contextProvider, pdfFetcherProvider);
  }

  public static BookmarksPagesRecyclerAdapterFactory_Factory create(
      Provider<Context> contextProvider, Provider<PdfFetcherProvider> pdfFetcherProvider) {
    return new BookmarksPagesRecyclerAdapterFactory_Factory(contextProvider, pdfFetcherProvider);
  }
}
