/*
 * Produces a ContentEndpoint by taking a Retrofit from its provider and handing it to
 * EndpointsModule.providesContentEndpoint. The factory caches nothing, so any sharing of one
 * instance depends on the scope applied around it.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.ContentEndpoint;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EndpointsModule_ProvidesContentEndpointFactory implements Factory<ContentEndpoint> {
  private final EndpointsModule module;
  /**
   * Retrofit source; get queries it anew on every call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EndpointsModule_ProvidesContentEndpointFactory(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ContentEndpoint get() {
    // A null from providesContentEndpoint is turned into a NullPointerException here, so injection
    // sites never see null.
    return Preconditions.checkNotNull(
        module.providesContentEndpoint(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndpointsModule_ProvidesContentEndpointFactory create(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EndpointsModule_ProvidesContentEndpointFactory(module, retrofitProvider);
  }

  /**
   * Static variant: the Retrofit is supplied directly rather than through a provider, with the
   * same null check.
   */
  public static ContentEndpoint proxyProvidesContentEndpoint(EndpointsModule instance,
      Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesContentEndpoint(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
