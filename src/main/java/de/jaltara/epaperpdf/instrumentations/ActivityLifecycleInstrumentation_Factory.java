package de.jaltara.epaperpdf.instrumentations;

import android.app.Application;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.EpApplication;

import javax.inject.Provider;

public final class ActivityLifecycleInstrumentation_Factory implements Factory<ActivityLifecycleInstrumentation> {
  private final Provider<EpApplication> applicationProvider;

  private final Provider<Application.ActivityLifecycleCallbacks> callbacksProvider;

  public ActivityLifecycleInstrumentation_Factory(Provider<EpApplication> applicationProvider, Provider<Application.ActivityLifecycleCallbacks> callbacksProvider) {
    this.applicationProvider = applicationProvider;
    this.callbacksProvider = callbacksProvider;
  }

  @Override
  public ActivityLifecycleInstrumentation get() {
    return new ActivityLifecycleInstrumentation(applicationProvider.get(), callbacksProvider.get());
  }

  public static ActivityLifecycleInstrumentation_Factory create(Provider<EpApplication> applicationProvider, Provider<Application.ActivityLifecycleCallbacks> callbacksProvider) {
    return new ActivityLifecycleInstrumentation_Factory(applicationProvider, callbacksProvider);
  }

  /** Proxies {@link ActivityLifecycleInstrumentation} constructor. */
  public static ActivityLifecycleInstrumentation newActivityLifecycleInstrumentation(EpApplication application, Application.ActivityLifecycleCallbacks callbacks) {
    return new ActivityLifecycleInstrumentation(application, callbacks);
  }
}
