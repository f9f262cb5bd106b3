/*
 * Dagger factory for the Firebase entry of the Analytics set: get pulls an AnalyticsFirebaseImpl
 * from its provider, passes it through AnalyticsModule.provideFirebaseAnalytics and throws
 * NullPointerException if the result is null.
 */
package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.analytics.Analytics;
import de.jaltara.epaperpdf.analytics.AnalyticsFirebaseImpl;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideFirebaseAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;
  private final Provider<AnalyticsFirebaseImpl> analyticsProvider;

  public AnalyticsModule_ProvideFirebaseAnalyticsFactory(AnalyticsModule module, Provider<AnalyticsFirebaseImpl> analyticsProvider) {  
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Analytics get() {  
    // The provider is asked again on every call and the factory keeps no instance, so the
    // singleton scope is not enforced by this class.
    return Preconditions.checkNotNull(
        module.provideFirebaseAnalytics(analyticsProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AnalyticsModule_ProvideFirebaseAnalyticsFactory create(AnalyticsModule module, Provider<AnalyticsFirebaseImpl> analyticsProvider) {  
    return new AnalyticsModule_ProvideFirebaseAnalyticsFactory(module, analyticsProvider);
  }

  /**
   * Same null check as get, for callers that already hold the module and the implementation.
   */
  public static Analytics proxyProvideFirebaseAnalytics(AnalyticsModule instance, AnalyticsFirebaseImpl analytics) {  
    return Preconditions.checkNotNull(
        instance.provideFirebaseAnalytics(analytics), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
