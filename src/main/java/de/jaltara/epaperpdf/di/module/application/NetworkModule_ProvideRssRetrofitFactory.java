/*
 * Dagger Factory for the @ForRssEndpoint Retrofit: get() resolves the shared Retrofit.Builder and
 * passes it to NetworkModule.provideRssRetrofit. That method points a copy at the rss/ folder
 * below the current base path and builds it. Preconditions.checkNotNull turns a null result into a
 * NullPointerException with a fixed message.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRssRetrofitFactory
  implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  public NetworkModule_ProvideRssRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public Retrofit get() {
    // Builds a new Retrofit on each call; a single instance comes only from the component's
    // scoping.
    return Preconditions.checkNotNull(
        module.provideRssRetrofit(builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideRssRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider) {
    return new NetworkModule_ProvideRssRetrofitFactory(module, builderProvider);
  }

  public static Retrofit proxyProvideRssRetrofit(NetworkModule instance,
      Retrofit.Builder builder) {
    return Preconditions.checkNotNull(
        instance.provideRssRetrofit(builder),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
