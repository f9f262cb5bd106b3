/*
 * Exposes ApplicationModule.provideConfig as a Provider of Config, calling the module on every
 * get. Because the provider is @Nullable, it passes the result through without a null check, so
 * both get and proxyProvideConfig may return null.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.support.annotation.Nullable;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.model.Config;

public final class ApplicationModule_ProvideConfigFactory implements Factory<Config> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  @Nullable
  public Config get() {
    return module.provideConfig();
  }

  public static ApplicationModule_ProvideConfigFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideConfigFactory(module);
  }

  @Nullable
  public static Config proxyProvideConfig(ApplicationModule instance) {
    return instance.provideConfig();
  }
}
