/*
 * Dagger factory for the Multicom entry of the Analytics set: get pulls an AnalyticsMulticomImpl
 * from its provider, routes it through AnalyticsModule.provideMulticomAnalytics and throws
 * NullPointerException if the result is null.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsMulticomImpl;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideMulticomAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;
  private final Provider<AnalyticsMulticomImpl> analyticsProvider;

  public AnalyticsModule_ProvideMulticomAnalyticsFactory(AnalyticsModule module, Provider<AnalyticsMulticomImpl> analyticsProvider) {  
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {  
    // A fresh provider lookup happens on every call and no result is stored here, so the singleton
    // scope is not enforced by this class.
    return Preconditions.checkNotNull(
        module.provideMulticomAnalytics(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideMulticomAnalyticsFactory create(AnalyticsModule module, Provider<AnalyticsMulticomImpl> analyticsProvider) {  
    return new AnalyticsModule_ProvideMulticomAnalyticsFactory(module, analyticsProvider);
  }

  /**
   * Same null check as get, for callers that already have the module and the implementation in
   * hand.
   */
  public static Analytics proxyProvideMulticomAnalytics(AnalyticsModule instance, AnalyticsMulticomImpl analytics) {  
    return Preconditions.checkNotNull(
        instance.provideMulticomAnalytics(analytics), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
