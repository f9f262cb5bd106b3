/*
 * Supplies the Gson field of an OfflineArticleLoader. injectMembers takes one value from the
 * stored provider and hands it to injectMGson, which writes the package-visible field directly.
 * injectMGson can also be called alone with any Gson.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfflineArticleLoader_MembersInjector implements MembersInjector<OfflineArticleLoader> {
  private final Provider<Gson> mGsonProvider;

  public OfflineArticleLoader_MembersInjector(Provider<Gson> mGsonProvider) {  
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<OfflineArticleLoader> create(Provider<Gson> mGsonProvider) {  
      return new OfflineArticleLoader_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(OfflineArticleLoader instance) {  
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(OfflineArticleLoader instance, Gson mGson) {  
    instance.mGson = mGson;
  }
}
