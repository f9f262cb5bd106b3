package de.jaltara.epaperpdf.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentApi_Factory implements Factory<ContentApi> {
  private final Provider<ContentEndpoint> contentEndpointProvider;

  public ContentApi_Factory(Provider<ContentEndpoint> contentEndpointProvider) {
    this.contentEndpointProvider = contentEndpointProvider;
  }

  @Override
  public ContentApi get() {
    return new ContentApi(contentEndpointProvider.get());
  }

  public static ContentApi_Factory create(
      Provider<ContentEndpoint> contentEndpointProvider) {
    return new ContentApi_Factory(contentEndpointProvider);
  }

  public static ContentApi newContentApi(ContentEndpoint contentEndpoint) {
    return new ContentApi(contentEndpoint);
  }
}
