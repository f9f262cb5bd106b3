/*
 * Wraps ApplicationModule.provideFirebaseRemoteConfig as a Provider. get and
 * proxyProvideFirebaseRemoteConfig both call the module, which fetches the shared
 * FirebaseRemoteConfig instance and applies its settings. Both then reject a null result with
 * NullPointerException. create is a static constructor taking the module.
 */
package de.jaltara.epaperpdf.di.module.application;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideFirebaseRemoteConfigFactory
    implements Factory<FirebaseRemoteConfig> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideFirebaseRemoteConfigFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public FirebaseRemoteConfig get() {
    // Each call reapplies the settings, since the module does so before returning.
    return Preconditions.checkNotNull(
        module.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ApplicationModule_ProvideFirebaseRemoteConfigFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideFirebaseRemoteConfigFactory(module);
  }

  public static FirebaseRemoteConfig proxyProvideFirebaseRemoteConfig(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideFirebaseRemoteConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
