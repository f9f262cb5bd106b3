package de.jaltara.epaperpdf.di.module.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.jaltara.epaperpdf.ui.SplashView;

public final class SplashViewModule_ProvideSplashViewFactory implements Factory<SplashView> {
  private final SplashViewModule module;

  public SplashViewModule_ProvideSplashViewFactory(SplashViewModule module) {
    this.module = module;
  }

  @Override
  public SplashView get() {
    return Preconditions.checkNotNull(
        module.provideSplashView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashViewModule_ProvideSplashViewFactory create(SplashViewModule module) {
    return new SplashViewModule_ProvideSplashViewFactory(module);
  }

  public static SplashView proxyProvideSplashView(SplashViewModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSplashView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
