/*
 * Hands Dagger an AnalyticsEndpoint by passing the @ForAnalyticsEndpoint Retrofit from its
 * provider to EndpointsModule.provideAnalyticsEndpoint. The factory stores no result itself, so
 * each get call invokes the module again.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.AnalyticsEndpoint;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EndpointsModule_ProvideAnalyticsEndpointFactory implements Factory<AnalyticsEndpoint> {
  private final EndpointsModule module;
  /**
   * Supplies the Retrofit used to build the client; it is resolved lazily inside get.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EndpointsModule_ProvideAnalyticsEndpointFactory(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AnalyticsEndpoint get() {
    // Null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideAnalyticsEndpoint(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndpointsModule_ProvideAnalyticsEndpointFactory create(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EndpointsModule_ProvideAnalyticsEndpointFactory(module, retrofitProvider);
  }

  /**
   * Same construction and null check as get, but with a Retrofit the caller already holds.
   */
  public static AnalyticsEndpoint proxyProvideAnalyticsEndpoint(EndpointsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.provideAnalyticsEndpoint(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
