/*
 * Sets the Gson field of an ArticlesLoader from a Dagger provider. injectMembers gets a Gson from
 * the provider and assigns it through the static setter.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ArticlesLoader_MembersInjector implements MembersInjector<ArticlesLoader> {
  private final Provider<Gson> mGsonProvider;

  public ArticlesLoader_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<ArticlesLoader> create(Provider<Gson> mGsonProvider) {
    return new ArticlesLoader_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(ArticlesLoader instance) {
    // The provider is asked on every injection; whether loaders share one Gson depends on the
    // binding's scope.
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(ArticlesLoader instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
