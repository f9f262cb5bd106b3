/*
 * Builds AnalyticsGoogleImpl for Dagger by asking the Context provider on each get() call and
 * passing the result to a new instance.
 */
package de.jaltara.epaperpdf.analytics;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsGoogleImpl_Factory implements Factory<AnalyticsGoogleImpl> {
  private final Provider<Context> contextProvider;

  public AnalyticsGoogleImpl_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsGoogleImpl get() {
    return new AnalyticsGoogleImpl(contextProvider.get());
  }

  /**
   * Only stores the provider; construction waits until get().
   */
  public static AnalyticsGoogleImpl_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsGoogleImpl_Factory(contextProvider);
  }
}
