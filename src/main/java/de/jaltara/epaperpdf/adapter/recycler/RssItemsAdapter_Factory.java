/*
 * Supplies RssItemsAdapter instances for dependency injection. It keeps a provider of
 * BookmarkManager, and on each get it asks that provider for a manager and builds a new adapter
 * with it. create is a static shorthand for the constructor.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class RssItemsAdapter_Factory implements Factory<RssItemsAdapter> {
  private final Provider<BookmarkManager> bookmarkManagerProvider;

  public RssItemsAdapter_Factory(Provider<BookmarkManager> bookmarkManagerProvider) {
    this.bookmarkManagerProvider = bookmarkManagerProvider;
  }

  @Override
  public RssItemsAdapter get() {
    return new RssItemsAdapter(bookmarkManagerProvider.get());
  }

  public static RssItemsAdapter_Factory create(Provider<BookmarkManager> bookmarkManagerProvider) {
    return new RssItemsAdapter_Factory(bookmarkManagerProvider);
  }
}
