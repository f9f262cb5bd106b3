/*
 * Sets DeltaTask's package-private Gson field from a Provider, which is why this class sits in the
 * same package; injectMembers calls the provider once per injection and hands the result to
 * injectMGson.
 */
package de.jaltara.epaperpdf.tasks;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeltaTask_MembersInjector implements MembersInjector<DeltaTask> {
  private final Provider<Gson> mGsonProvider;

  public DeltaTask_MembersInjector(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  public static MembersInjector<DeltaTask> create(Provider<Gson> mGsonProvider) {
      return new DeltaTask_MembersInjector(mGsonProvider);
  }

  @Override
  public void injectMembers(DeltaTask instance) {
    injectMGson(instance, mGsonProvider.get());
  }

  public static void injectMGson(DeltaTask instance, Gson mGson) {
    instance.mGson = mGson;
  }
}
