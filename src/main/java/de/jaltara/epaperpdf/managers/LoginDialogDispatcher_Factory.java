package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;

import javax.inject.Provider;

public final class LoginDialogDispatcher_Factory implements Factory<LoginDialogDispatcher> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public LoginDialogDispatcher_Factory(
      Provider<Context> contextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.contextProvider = contextProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public LoginDialogDispatcher get() {
    return new LoginDialogDispatcher(
        contextProvider.get(),
        authorizationManagerProvider.get(),
        fragmentManagerProvider.get(),
        analyticsManagerProvider.get());
  }

  public static LoginDialogDispatcher_Factory create(
      Provider<Context> contextProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new LoginDialogDispatcher_Factory(
        contextProvider, authorizationManagerProvider, fragmentManagerProvider, analyticsManagerProvider);
  }

  /** Proxies a call to the constructor of {@link LoginDialogDispatcher}. */
  public static LoginDialogDispatcher newLoginDialogDispatcher(
      Context context,
      AuthorizationManager authorizationManager,
      FragmentManager fragmentManager,
      AnalyticsManager analyticsManager) {
    return new LoginDialogDispatcher(
        context, authorizationManager, fragmentManager, analyticsManager);
  }
}
