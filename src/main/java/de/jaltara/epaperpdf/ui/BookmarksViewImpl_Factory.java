/*
 * Dagger factory for BookmarksViewImpl. Having no dependencies, it keeps one shared factory
 * instance, yet get and newBookmarksViewImpl each return a new view.
 */
package de.jaltara.epaperpdf.ui;

import dagger.internal.Factory;

public final class BookmarksViewImpl_Factory implements Factory<BookmarksViewImpl> {
  private static final BookmarksViewImpl_Factory INSTANCE = new BookmarksViewImpl_Factory();

  @Override
  public BookmarksViewImpl get() {
    return new BookmarksViewImpl();
  }

  public static BookmarksViewImpl_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link BookmarksViewImpl#BookmarksViewImpl()}. */
  public static BookmarksViewImpl newBookmarksViewImpl() {
    return new BookmarksViewImpl();
  }
}
