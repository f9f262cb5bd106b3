/*
 * Provides FileStoreFactory for injection, resolving Context and Gson from their providers on each
 * get().
 */
package de.jaltara.epaperpdf.store;

import android.content.Context;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FileStoreFactory_Factory implements Factory<FileStoreFactory> {
    private final Provider<Context> contextProvider;

    private final Provider<Gson> gsonProvider;

    public FileStoreFactory_Factory(Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        this.contextProvider = contextProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public FileStoreFactory get() {
        return new FileStoreFactory(contextProvider.get(), gsonProvider.get());
    }

    public static FileStoreFactory_Factory create(
            Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
        return new FileStoreFactory_Factory(contextProvider, gsonProvider);
    }

    /**
     * Constructs directly from the given objects without providers; it can reach the
     * package-private constructor because it sits in the same package.
     */
    public static FileStoreFactory newFileStoreFactory(Context pContext, Gson pGson) {
        return new FileStoreFactory(pContext, pGson);
    }
}
