/*
 * Dagger Factory that builds a job queue JobManager: get() resolves the Configuration from
 * configurationProvider, passes it to ManagersModule.provideJobManager, and rejects a null result
 * through Preconditions.checkNotNull. The static create method wires the module and the provider
 * together, while proxyProvideJobManager makes the same call with a Configuration that is already
 * available.
 */
package de.jaltara.epaperpdf.di.module.application;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ManagersModule_ProvideJobManagerFactory implements Factory<JobManager> {
  private final ManagersModule module;

  private final Provider<Configuration> configurationProvider;

  public ManagersModule_ProvideJobManagerFactory(
      ManagersModule module, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public JobManager get() {
    // A new JobManager is constructed on every get(), so keeping one queue relies on the component
    // applying the module method's @Singleton scope around this factory.
    return Preconditions.checkNotNull(
        module.provideJobManager(configurationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ManagersModule_ProvideJobManagerFactory create(
      ManagersModule module, Provider<Configuration> configurationProvider) {
    return new ManagersModule_ProvideJobManagerFactory(module, configurationProvider);
  }

  public static JobManager proxyProvideJobManager(
      ManagersModule instance, Configuration configuration) {
    return Preconditions.checkNotNull(
        instance.provideJobManager(configuration),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
