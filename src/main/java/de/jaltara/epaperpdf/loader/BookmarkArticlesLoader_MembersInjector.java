/*
 * Dagger MembersInjector that fills the package-private @Inject fields of BookmarkArticlesLoader,
 * mGson and mBookmarksManager, from two providers; sharing the loader's package is what lets it
 * assign those fields directly.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.storage.BookmarkManager;

import javax.inject.Provider;

public final class BookmarkArticlesLoader_MembersInjector
		implements MembersInjector<BookmarkArticlesLoader> {
	private final Provider<Gson> mGsonProvider;
	private final Provider<BookmarkManager> mBookmarksManagerProvider;

	public BookmarkArticlesLoader_MembersInjector(Provider<Gson> mGsonProvider,
			Provider<BookmarkManager> mBookmarksManagerProvider) {
		this.mGsonProvider = mGsonProvider;
		this.mBookmarksManagerProvider = mBookmarksManagerProvider;
	}

	public static MembersInjector<BookmarkArticlesLoader> create(
			Provider<Gson> mGsonProvider,
			Provider<BookmarkManager> mBookmarksManagerProvider) {
		return new BookmarkArticlesLoader_MembersInjector(mGsonProvider,
				mBookmarksManagerProvider);
	}

	@Override
	public void injectMembers(BookmarkArticlesLoader instance) {
		// Both providers are asked afresh on each call, so whether the loader gets shared or new
		// instances depends on the providers' own scoping.
		injectMGson(instance, mGsonProvider.get());
		injectMBookmarksManager(instance, mBookmarksManagerProvider.get());
	}

	public static void injectMGson(BookmarkArticlesLoader instance, Gson mGson) {
		instance.mGson = mGson;
	}

	public static void injectMBookmarksManager(
			BookmarkArticlesLoader instance,
			BookmarkManager mBookmarksManager) {
		instance.mBookmarksManager = mBookmarksManager;
	}
}
