package de.jaltara.epaperpdf.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsApi_Factory implements Factory<AnalyticsApi> {
  private final Provider<AnalyticsEndpoint> analyticsEndpointProvider;

  public AnalyticsApi_Factory(Provider<AnalyticsEndpoint> analyticsEndpointProvider) {
    this.analyticsEndpointProvider = analyticsEndpointProvider;
  }

  @Override
  public AnalyticsApi get() {
    return new AnalyticsApi(analyticsEndpointProvider.get());
  }

  public static AnalyticsApi_Factory create(
      Provider<AnalyticsEndpoint> analyticsEndpointProvider) {
    return new AnalyticsApi_Factory(analyticsEndpointProvider);
  }

  public static AnalyticsApi newAnalyticsApi(AnalyticsEndpoint analyticsEndpoint) {
    return new AnalyticsApi(analyticsEndpoint);
  }
}
