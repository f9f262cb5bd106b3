package de.jaltara.epaperpdf.managers;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.PushApi;

import javax.inject.Provider;

public final class PushManager_Factory implements Factory<PushManager> {
  private final Provider<PushApi> pushApiProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  public PushManager_Factory(
      Provider<PushApi> pushApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    this.pushApiProvider = pushApiProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
  }

  @Override
  public PushManager get() {
    return new PushManager(pushApiProvider.get(), authorizationManagerProvider.get());
  }

  public static PushManager_Factory create(
      Provider<PushApi> pushApiProvider,
      Provider<AuthorizationManager> authorizationManagerProvider) {
    return new PushManager_Factory(pushApiProvider, authorizationManagerProvider);
  }

  /** Proxies {@link PushManager} constructor. */
  public static PushManager newPushManager(
      PushApi pushApi, AuthorizationManager authorizationManager) {
    return new PushManager(pushApi, authorizationManager);
  }
}
