package de.jaltara.epaperpdf.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SusePushApi_Factory implements Factory<SusePushApi> {
  private final Provider<SuseEndpoint> suseEndpointProvider;

  public SusePushApi_Factory(Provider<SuseEndpoint> suseEndpointProvider) {
    this.suseEndpointProvider = suseEndpointProvider;
  }

  @Override
  public SusePushApi get() {
    return new SusePushApi(suseEndpointProvider.get());
  }

  public static SusePushApi_Factory create(
      Provider<SuseEndpoint> suseEndpointProvider) {
    return new SusePushApi_Factory(suseEndpointProvider);
  }

  public static SusePushApi newSusePushApi(SuseEndpoint suseEndpoint) {
    return new SusePushApi(suseEndpoint);
  }
}
