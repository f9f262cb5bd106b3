/*
 * Builds AnalyticsFirebaseImpl for Dagger: each get() call constructs a new instance from whatever
 * Context the provider returns at that time.
 */
package de.jaltara.epaperpdf.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsFirebaseImpl_Factory implements Factory<AnalyticsFirebaseImpl> {
  private final Provider<Context> contextProvider;

  public AnalyticsFirebaseImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsFirebaseImpl get() {
    return new AnalyticsFirebaseImpl(contextProvider.get());
  }

  /**
   * Only wraps the given provider; no Context is requested until get() runs.
   */
  public static AnalyticsFirebaseImpl_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsFirebaseImpl_Factory(contextProvider);
  }
}
