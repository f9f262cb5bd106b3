/*
 * Dagger members injector that sets TocLoader's package-visible mGson field from a Gson provider,
 * either through injectMembers or directly through the static injectMGson.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TocLoader_MembersInjector implements MembersInjector<TocLoader> {

    private final Provider<Gson> mGsonProvider;

    public TocLoader_MembersInjector(Provider<Gson> mGsonProvider) {
        this.mGsonProvider = mGsonProvider;
    }

    public static MembersInjector<TocLoader> create(Provider<Gson> mGsonProvider) {
        return new TocLoader_MembersInjector(mGsonProvider);
    }

    @Override
    public void injectMembers(TocLoader instance) {
        // The provider is asked on every call, so its scoping decides whether loaders share one
        // Gson.
        injectMGson(instance, mGsonProvider.get());
    }

    public static void injectMGson(TocLoader instance, Gson mGson) {
        instance.mGson = mGson;
    }
}
