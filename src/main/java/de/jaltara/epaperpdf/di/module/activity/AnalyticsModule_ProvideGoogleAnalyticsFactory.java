/*
 * Dagger factory for the Google entry of the Analytics set: get obtains an AnalyticsGoogleImpl
 * from its provider, hands it to AnalyticsModule.provideGoogleAnalytics and throws
 * NullPointerException when that returns null.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsGoogleImpl;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideGoogleAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;
  private final Provider<AnalyticsGoogleImpl> analyticsProvider;

  public AnalyticsModule_ProvideGoogleAnalyticsFactory(AnalyticsModule module, Provider<AnalyticsGoogleImpl> analyticsProvider) {  
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {  
    // Each call repeats the provider lookup; this factory stores nothing, so keeping a single
    // instance is not done by this class.
    return Preconditions.checkNotNull(
        module.provideGoogleAnalytics(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideGoogleAnalyticsFactory create(AnalyticsModule module, Provider<AnalyticsGoogleImpl> analyticsProvider) {  
    return new AnalyticsModule_ProvideGoogleAnalyticsFactory(module, analyticsProvider);
  }

  /**
   * Performs the same null-checked call as get, taking a ready module and implementation instead
   * of a provider.
   */
  public static Analytics proxyProvideGoogleAnalytics(AnalyticsModule instance, AnalyticsGoogleImpl analytics) {  
    return Preconditions.checkNotNull(
        instance.provideGoogleAnalytics(analytics), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
