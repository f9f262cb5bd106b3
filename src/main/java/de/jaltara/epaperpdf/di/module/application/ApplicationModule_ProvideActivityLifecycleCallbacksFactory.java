/*
 * Exposes ApplicationModule.provideActivityLifecycleCallbacks as a Provider. get obtains an
 * EpLifecycleHandler from its provider, hands it to the module and throws NullPointerException
 * with the message below if the result is null. create builds the factory from the module and
 * handler provider. proxyProvideActivityLifecycleCallbacks applies the same checked call to a
 * handler already in hand. The factory itself caches nothing; each get calls the module again.
 */
package de.jaltara.epaperpdf.di.module.application;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.EpLifecycleHandler;

import javax.inject.Provider;

public final class ApplicationModule_ProvideActivityLifecycleCallbacksFactory
    implements Factory<Application.ActivityLifecycleCallbacks> {
  private final ApplicationModule module;
  private final Provider<EpLifecycleHandler> epLifecycleHandlerProvider;

  public ApplicationModule_ProvideActivityLifecycleCallbacksFactory(
      ApplicationModule module,
      Provider<EpLifecycleHandler> epLifecycleHandlerProvider) {
    this.module = module;
    this.epLifecycleHandlerProvider = epLifecycleHandlerProvider;
  }

  @Override
  public Application.ActivityLifecycleCallbacks get() {
    return Preconditions.checkNotNull(
        module.provideActivityLifecycleCallbacks(epLifecycleHandlerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideActivityLifecycleCallbacksFactory create(
      ApplicationModule module,
      Provider<EpLifecycleHandler> epLifecycleHandlerProvider) {
    return new ApplicationModule_ProvideActivityLifecycleCallbacksFactory(
        module, epLifecycleHandlerProvider);
  }

  public static Application.ActivityLifecycleCallbacks proxyProvideActivityLifecycleCallbacks(
      ApplicationModule instance, EpLifecycleHandler epLifecycleHandler) {
    return Preconditions.checkNotNull(
        instance.provideActivityLifecycleCallbacks(epLifecycleHandler),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
