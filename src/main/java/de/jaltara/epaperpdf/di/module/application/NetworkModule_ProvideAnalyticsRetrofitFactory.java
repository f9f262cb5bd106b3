/*
 * Dagger Factory for the @ForAnalyticsEndpoint Retrofit: get() takes the shared Retrofit.Builder
 * from builderProvider and passes it to NetworkModule.provideAnalyticsRetrofit. That method sets
 * the analytics base URL on a copy of the builder and builds it. A null result triggers a
 * NullPointerException from Preconditions.checkNotNull.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAnalyticsRetrofitFactory
  implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideAnalyticsRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Every get() builds a fresh Retrofit and reads the base path again, so keeping a single
    // instance is left to the component's scoping.
    return Preconditions.checkNotNull(
        module.provideAnalyticsRetrofit(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideAnalyticsRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideAnalyticsRetrofitFactory(module, builderProvider);
  }

  public static Retrofit proxyProvideAnalyticsRetrofit(NetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsRetrofit(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
