/*
 * Sets the single injected field of FragmentBookmark, the pages adapter factory, from a provider
 * kept since construction. injectMembers calls get() on each use and passes the result to the
 * static setter, which assigns it directly.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.adapter.recycler.BookmarksPagesRecyclerAdapterFactory;

import javax.inject.Provider;

public final class FragmentBookmark_MembersInjector implements MembersInjector<FragmentBookmark> {
  private final Provider<BookmarksPagesRecyclerAdapterFactory> mFactoryProvider;

  public FragmentBookmark_MembersInjector(
      Provider<BookmarksPagesRecyclerAdapterFactory> mFactoryProvider) {
    this.mFactoryProvider = mFactoryProvider;
  }

  public static MembersInjector<FragmentBookmark> create(
      Provider<BookmarksPagesRecyclerAdapterFactory> mFactoryProvider) {
    return new FragmentBookmark_MembersInjector(mFactoryProvider);
  }

  @Override
  public void injectMembers(FragmentBookmark instance) {
    injectMFactory(instance, mFactoryProvider.get());
  }

  public static void injectMFactory(FragmentBookmark instance,
      BookmarksPagesRecyclerAdapterFactory mFactory) {
    // This is a direct assignment, so mFactory must stay non-private.
    instance.mFactory = mFactory;
  }
}
