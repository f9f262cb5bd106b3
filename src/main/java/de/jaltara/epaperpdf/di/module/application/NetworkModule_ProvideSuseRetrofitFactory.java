/*
 * Dagger Factory for the @ForSuseEndpoint Retrofit: get() resolves the shared Retrofit.Builder and
 * passes it to NetworkModule.provideSuseRetrofit. That method points a copy at the suse/ folder
 * below the current base path and builds it without extra converters. A null result fails
 * Preconditions.checkNotNull with a NullPointerException.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideSuseRetrofitFactory
  implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideSuseRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // A fresh Retrofit is built on every call; sharing one depends on the component scope.
    return Preconditions.checkNotNull(
        module.provideSuseRetrofit(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideSuseRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideSuseRetrofitFactory(module, builderProvider);
  }

  public static Retrofit proxyProvideSuseRetrofit(NetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideSuseRetrofit(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
