/*
 * Yields a SuseEndpoint by passing the Retrofit from its provider to
 * EndpointsModule.providesSuseEndpoint. The factory holds no instance, so each get call goes back
 * to the module.
 */
package de.jaltara.epaperpdf.di.module.application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.api.SuseEndpoint;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class EndpointsModule_ProvidesSuseEndpointFactory implements Factory<SuseEndpoint> {
  private final EndpointsModule module;
  /**
   * Retrofit source for the Suse client, resolved on each get call.
   */
  private final Provider<Retrofit> retrofitProvider;

  public EndpointsModule_ProvidesSuseEndpointFactory(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SuseEndpoint get() {
    // A null result from the module is rejected with a NullPointerException carrying the message
    // below.
    return Preconditions.checkNotNull(
        module.providesSuseEndpoint(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static EndpointsModule_ProvidesSuseEndpointFactory create(EndpointsModule module,
      Provider<Retrofit> retrofitProvider) {
    return new EndpointsModule_ProvidesSuseEndpointFactory(module, retrofitProvider);
  }

  /**
   * Direct entry point taking a ready Retrofit; it applies the same null check as get.
   */
  public static SuseEndpoint proxyProvidesSuseEndpoint(EndpointsModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(
        instance.providesSuseEndpoint(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
