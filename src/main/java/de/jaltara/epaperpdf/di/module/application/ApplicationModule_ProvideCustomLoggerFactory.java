/*
 * Wraps ApplicationModule.provideCustomLogger as a Provider of CustomLogger. Each get asks the
 * module for a logger and throws NullPointerException if it returns null. proxyProvideCustomLogger
 * does the same on a given module, and create is a static constructor. Every call to the module
 * builds a new anonymous logger object.
 */
package de.jaltara.epaperpdf.di.module.application;

import com.birbit.android.jobqueue.log.CustomLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCustomLoggerFactory implements Factory<CustomLogger> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideCustomLoggerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public CustomLogger get() {
    return Preconditions.checkNotNull(
        module.provideCustomLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideCustomLoggerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideCustomLoggerFactory(module);
  }

  public static CustomLogger proxyProvideCustomLogger(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCustomLogger(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
