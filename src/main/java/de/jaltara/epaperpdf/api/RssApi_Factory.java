package de.jaltara.epaperpdf.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RssApi_Factory implements Factory<RssApi> {
  private final Provider<RssEndpoint> rssEndpointProvider;

  public RssApi_Factory(Provider<RssEndpoint> rssEndpointProvider) {
    this.rssEndpointProvider = rssEndpointProvider;
  }

  @Override
  public RssApi get() {
    return new RssApi(rssEndpointProvider.get());
  }

  public static RssApi_Factory create(
      Provider<RssEndpoint> rssEndpointProvider) {
    return new RssApi_Factory(rssEndpointProvider);
  }

  public static RssApi newRssApi(RssEndpoint rssEndpoint) {
    return new RssApi(rssEndpoint);
  }
}
