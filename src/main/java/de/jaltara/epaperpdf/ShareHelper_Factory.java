/*
 * Implements a Dagger Factory for ShareHelper. Each get() call builds a new instance, drawing the
 * context and the analytics manager from their providers at that moment rather than when the
 * factory is created. The static create method only wraps the constructor.
 */
package de.jaltara.epaperpdf;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class ShareHelper_Factory implements Factory<ShareHelper> {
  private final Provider<Context> contextProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public ShareHelper_Factory(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public ShareHelper get() {
    return new ShareHelper(contextProvider.get(), analyticsManagerProvider.get());
  }

  public static ShareHelper_Factory create(
      Provider<Context> contextProvider, Provider<AnalyticsManager> analyticsManagerProvider) {
    return new ShareHelper_Factory(contextProvider, analyticsManagerProvider);
  }
}
