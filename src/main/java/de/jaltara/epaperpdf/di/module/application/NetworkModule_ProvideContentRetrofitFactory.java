/*
 * Dagger Factory for the @ForContentEndpoint Retrofit: it resolves both the shared
 * Retrofit.Builder and the application Context, then calls NetworkModule.provideContentRetrofit.
 * That method uses the Context to load the archive date format and adds the date and edition
 * converters. The static create and proxy methods do the same construction, one with providers and
 * one with ready values.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideContentRetrofitFactory
  implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Used only to read the date pattern resource inside provideContentRetrofit.
   */
  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideContentRetrofitFactory(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Context> contextProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public Retrofit get() {
    // The builder and the Context are resolved on each call, in that argument order. The returned
    // Retrofit must be non-null, or Preconditions.checkNotNull throws.
    return Preconditions.checkNotNull(
        module.provideContentRetrofit(builderProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideContentRetrofitFactory create(NetworkModule module,
      Provider<Retrofit.Builder> builderProvider, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideContentRetrofitFactory(module, builderProvider, contextProvider);
  }

  public static Retrofit proxyProvideContentRetrofit(NetworkModule instance,
      Retrofit.Builder builder, Context context) {
    return Preconditions.checkNotNull(
        instance.provideContentRetrofit(builder, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
