/*
 * Creates AnalyticsManager for Dagger from two providers, the backend set and the application
 * Context, and reads both afresh on every get() call.
 */
package de.jaltara.epaperpdf.analytics;

import android.content.Context;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

public final class AnalyticsManager_Factory implements Factory<AnalyticsManager> {
  private final Provider<Set<Analytics>> analyticsProvider;

  private final Provider<Context> contextProvider;

  public AnalyticsManager_Factory(
      Provider<Set<Analytics>> analyticsProvider, Provider<Context> contextProvider) {
    this.analyticsProvider = analyticsProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsManager get() {
    // The argument order must match the AnalyticsManager constructor: the set first, then the
    // Context.
    return new AnalyticsManager(analyticsProvider.get(), contextProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static AnalyticsManager_Factory create(
      Provider<Set<Analytics>> analyticsProvider, Provider<Context> contextProvider) {
    return new AnalyticsManager_Factory(analyticsProvider, contextProvider);
  }
}
