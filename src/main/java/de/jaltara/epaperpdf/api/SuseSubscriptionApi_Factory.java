/*
 * Dagger factory for SuseSubscriptionApi that resolves the SuseEndpoint provider each time an
 * instance is requested.
 */
package de.jaltara.epaperpdf.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SuseSubscriptionApi_Factory implements Factory<SuseSubscriptionApi> {
  private final Provider<SuseEndpoint> suseEndpointProvider;

  public SuseSubscriptionApi_Factory(Provider<SuseEndpoint> suseEndpointProvider) {
    this.suseEndpointProvider = suseEndpointProvider;
  }

  @Override
  public SuseSubscriptionApi get() {
    // Each get() builds a new SuseSubscriptionApi; this factory caches nothing.
    return new SuseSubscriptionApi(suseEndpointProvider.get());
  }

  public static SuseSubscriptionApi_Factory create(
      Provider<SuseEndpoint> suseEndpointProvider) {
    return new SuseSubscriptionApi_Factory(suseEndpointProvider);
  }

  /**
   * Builds an instance straight from an endpoint, without going through a Provider.
   */
  public static SuseSubscriptionApi newSuseSubscriptionApi(SuseEndpoint suseEndpoint) {
    return new SuseSubscriptionApi(suseEndpoint);
  }
}
