/*
 * Writes a Gson into PageLoader's package-visible mGson field. injectMembers pulls one value from
 * the stored provider on each call, and injectMGson does the assignment and can be used alone as
 * well.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PageLoader_MembersInjector implements MembersInjector<PageLoader> {
  private final Provider<Gson> mGsonProvider;

  public PageLoader_MembersInjector(Provider<Gson> mGsonProvider) {  
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<PageLoader> create(Provider<Gson> mGsonProvider) {  
      return new PageLoader_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(PageLoader instance) {  
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(PageLoader instance, Gson mGson) {  
    instance.mGson = mGson;
  }
}
