/*
 * Gives Dagger an RssEndpoint by feeding a Retrofit from its provider into
 * EndpointsModule.providesRssEndpoint. The factory does no caching of its own, so every get call
 * repeats that call.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.RssEndpoint;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EndpointsModule_ProvidesRssEndpointFactory implements Factory<RssEndpoint> {
  private final EndpointsModule module;
  /**
   * Retrofit source for the RSS client, read only when get runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EndpointsModule_ProvidesRssEndpointFactory(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RssEndpoint get() {
    // If the module returns null, this throws NullPointerException with the message below rather
    // than handing null on.
    return Preconditions.checkNotNull(
        module.providesRssEndpoint(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndpointsModule_ProvidesRssEndpointFactory create(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EndpointsModule_ProvidesRssEndpointFactory(module, retrofitProvider);
  }

  /**
   * Builds the client from a caller-supplied Retrofit, skipping the provider but keeping the null
   * check.
   */
  public static RssEndpoint proxyProvidesRssEndpoint(EndpointsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesRssEndpoint(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
