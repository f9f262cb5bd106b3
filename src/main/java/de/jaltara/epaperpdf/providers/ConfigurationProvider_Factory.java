/*
 * Supplies ConfigurationProvider instances by calling its constructor with the Context from the
 * injected provider, so each get call measures the display anew in that constructor.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigurationProvider_Factory implements Factory<ConfigurationProvider> {
  private final Provider<Context> contextProvider;

  public ConfigurationProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConfigurationProvider get() {
    return new ConfigurationProvider(contextProvider.get());
  }

  public static ConfigurationProvider_Factory create(Provider<Context> contextProvider) {
    return new ConfigurationProvider_Factory(contextProvider);
  }
}
