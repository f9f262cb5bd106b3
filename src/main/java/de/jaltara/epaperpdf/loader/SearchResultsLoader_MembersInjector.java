/*
 * Assigns the Gson used by SearchResultsLoader. injectMembers reads the stored provider on each
 * call and passes the value to injectMGson, which writes the package-visible mGson field directly
 * and can also be called alone.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchResultsLoader_MembersInjector implements MembersInjector<SearchResultsLoader> {
  private final Provider<Gson> mGsonProvider;

  public SearchResultsLoader_MembersInjector(Provider<Gson> mGsonProvider) {  
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<SearchResultsLoader> create(Provider<Gson> mGsonProvider) {  
      return new SearchResultsLoader_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(SearchResultsLoader instance) {  
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(SearchResultsLoader instance, Gson mGson) {  
    instance.mGson = mGson;
  }
}
