/*
 * Members injector for IssuesLoader. It takes a Gson instance from its provider and assigns it to
 * the loader's package-visible mGson field, which loadInBackground uses to parse issue files.
 */
package de.jaltara.epaperpdf.loader;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IssuesLoader_MembersInjector implements MembersInjector<IssuesLoader> {
  private final Provider<Gson> mGsonProvider;

  public IssuesLoader_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<IssuesLoader> create(Provider<Gson> mGsonProvider) {
    return new IssuesLoader_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(IssuesLoader instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(IssuesLoader instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
