/*
 * Exposes ApplicationModule.provideJobManagerConfiguration as a Provider of the job queue
 * Configuration. get pulls a Context and a CustomLogger from their providers, in that order,
 * passes them to the module and throws NullPointerException if it returns null. create constructs
 * the factory from the module and both providers. proxyProvideJobManagerConfiguration makes the
 * checked call with ready values.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.content.Context;

import com.birbit.android.jobqueue.config.Configuration;
import com.birbit.android.jobqueue.log.CustomLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideJobManagerConfigurationFactory
    implements Factory<Configuration> {
  private final ApplicationModule module;
  private final Provider<Context> contextProvider;
  private final Provider<CustomLogger> customLoggerProvider;

  public ApplicationModule_ProvideJobManagerConfigurationFactory(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CustomLogger> customLoggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.customLoggerProvider = customLoggerProvider;
  }

  @Override
  public Configuration get() {
    // This factory caches nothing, so each get builds a fresh Configuration through the module.
    return Preconditions.checkNotNull(
        module.provideJobManagerConfiguration(contextProvider.get(), customLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideJobManagerConfigurationFactory create(
      ApplicationModule module,
      Provider<Context> contextProvider,
      Provider<CustomLogger> customLoggerProvider) {
    return new ApplicationModule_ProvideJobManagerConfigurationFactory(
        module, contextProvider, customLoggerProvider);
  }

  public static Configuration proxyProvideJobManagerConfiguration(
      ApplicationModule instance, Context context, CustomLogger customLogger) {
    return Preconditions.checkNotNull(
        instance.provideJobManagerConfiguration(context, customLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
