/*
 * Dagger MembersInjector for BookmarkPagesLoader that writes the two package-private @Inject
 * fields, mGson and mBookmarksManager, from their providers; it sits in the loader's package so it
 * can assign them directly.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class BookmarkPagesLoader_MembersInjector
		implements MembersInjector<BookmarkPagesLoader> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<BookmarkManager> mBookmarksManagerProvider;

	public BookmarkPagesLoader_MembersInjector(Provider<Gson> mGsonProvider,
			Provider<BookmarkManager> mBookmarksManagerProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mBookmarksManagerProvider = mBookmarksManagerProvider;
	}

	public static MembersInjector<BookmarkPagesLoader> create(
			Provider<Gson> mGsonProvider,
			Provider<BookmarkManager> mBookmarksManagerProvider) {
		return new BookmarkPagesLoader_MembersInjector(mGsonProvider,
				mBookmarksManagerProvider);
	}

	@Override
	public void injectMembers(BookmarkPagesLoader instance) {
		// The providers are queried on every injectMembers call; the static inject methods below
		// set a single field without going through the providers.
		injectMGson(instance, mGsonProvider.get());
		injectMBookmarksManager(instance, mBookmarksManagerProvider.get());
	}

	public static void injectMGson(BookmarkPagesLoader instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMBookmarksManager(
			BookmarkPagesLoader instance,
			BookmarkManager mBookmarksManager) {
		instance.mBookmarksManager = mBookmarksManager;
	}
}
