/*
 * Creates SingleArticleViewImpl instances for Dagger. Every get call builds a new one from
 * whatever article the BookmarkedArticle provider returns at that moment. No instance is cached
 * here, and create is a static shorthand for the constructor.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.BookmarkedArticle;

import javax.inject.Provider;

public final class SingleArticleViewImpl_Factory implements Factory<SingleArticleViewImpl> {
  private final Provider<BookmarkedArticle> bookmarkedArticleProvider;

  public SingleArticleViewImpl_Factory(Provider<BookmarkedArticle> bookmarkedArticleProvider) {
    this.bookmarkedArticleProvider = bookmarkedArticleProvider;
  }

  @Override
  public SingleArticleViewImpl get() {
    return new SingleArticleViewImpl(bookmarkedArticleProvider.get());
  }

  public static SingleArticleViewImpl_Factory create(
      Provider<BookmarkedArticle> bookmarkedArticleProvider) {
    return new SingleArticleViewImpl_Factory(bookmarkedArticleProvider);
  }
}
