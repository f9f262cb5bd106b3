/*
 * Builds BookmarkManager instances for injection, resolving the application Context and Gson from
 * their providers on each get().
 */
package de.jaltara.epaperpdf.storage;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookmarkManager_Factory implements Factory<BookmarkManager> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public BookmarkManager_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BookmarkManager get() {
        return new BookmarkManager(contextProvider.get(), gsonProvider.get());
    }

    /**
     * Only wraps the two providers; nothing is resolved until get() is called.
     */
    public static BookmarkManager_Factory create(
            Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new BookmarkManager_Factory(contextProvider, gsonProvider);
    }
}
