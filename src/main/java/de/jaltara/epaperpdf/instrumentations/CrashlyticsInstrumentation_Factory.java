package de.jaltara.epaperpdf.instrumentations;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashlyticsInstrumentation_Factory implements Factory<CrashlyticsInstrumentation> {
  private final Provider<Context> contextProvider;

  public CrashlyticsInstrumentation_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CrashlyticsInstrumentation get() {
    return new CrashlyticsInstrumentation(contextProvider.get());
  }

  public static CrashlyticsInstrumentation_Factory create(Provider<Context> contextProvider) {
    return new CrashlyticsInstrumentation_Factory(contextProvider);
  }

  /** Proxies {@link CrashlyticsInstrumentation} constructor. */
  public static CrashlyticsInstrumentation newCrashlyticsInstrumentation(Context context) {
    return new CrashlyticsInstrumentation(context);
  }
}
