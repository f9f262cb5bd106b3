/*
 * Builds BookmarksPagesRecyclerAdapter instances for a given list. The application context and the
 * PDF fetcher are drawn from injected providers at each create call, not at injection time.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.content.Context;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.providers.PdfFetcherProvider;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

public final class BookmarksPagesRecyclerAdapterFactory {
  @NonNull
  private final Provider<Context> mContextProvider;
  @NonNull
  private final Provider<PdfFetcherProvider> mPdfFetcherProviderProvider;

  @Inject
  public BookmarksPagesRecyclerAdapterFactory(@ForApplication @NonNull Provider<Context> mContextProvider,
                                               @NonNull Provider<PdfFetcherProvider> mPdfFetcherProviderProvider) {
    this.mContextProvider = mContextProvider;
    this.mPdfFetcherProviderProvider = mPdfFetcherProviderProvider;
  }

  @NonNull
  public BookmarksPagesRecyclerAdapter create(List<BookmarkedPage> list) {
    // Each call asks both providers again; whether the same instances come back depends on how
    // they are bound.
    return new BookmarksPagesRecyclerAdapter(mContextProvider.get(), list, mPdfFetcherProviderProvider.get());
  }
}
