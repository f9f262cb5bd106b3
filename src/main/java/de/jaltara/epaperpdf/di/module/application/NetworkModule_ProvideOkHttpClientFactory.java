/*
 * Dagger Factory that assembles the OkHttpClient: get() resolves the two interceptor sets and
 * passes them to NetworkModule.provideOkHttpClient. That method registers the first set as
 * application interceptors and the second as network interceptors, then applies the timeouts. Both
 * providers have the type Set<Interceptor>, so only their position tells them apart.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory
  implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Set<Interceptor>> interceptorsApplicationProvider;

  private final Provider<Set<Interceptor>> interceptorsNetworkProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsApplicationProvider,
      Provider<Set<Interceptor>> interceptorsNetworkProvider) {
    this.module = module;
    this.interceptorsApplicationProvider = interceptorsApplicationProvider;
    this.interceptorsNetworkProvider = interceptorsNetworkProvider;
  }

  @Override
  public OkHttpClient get() {
    // Swapping these two arguments would still compile, since both are Set<Interceptor>, but would
    // move every interceptor to the other OkHttp chain.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(interceptorsApplicationProvider.get(), interceptorsNetworkProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Set<Interceptor>> interceptorsApplicationProvider,
      Provider<Set<Interceptor>> interceptorsNetworkProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, interceptorsApplicationProvider,
        interceptorsNetworkProvider);
  }

  /**
   * Static entry for callers that hold both sets; argument order matters here for the same reason.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
      Set<Interceptor> applicationInterceptors, Set<Interceptor> networkInterceptors) {
    return Preconditions.checkNotNull(
        instance.provideOkHttpClient(applicationInterceptors, networkInterceptors),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
