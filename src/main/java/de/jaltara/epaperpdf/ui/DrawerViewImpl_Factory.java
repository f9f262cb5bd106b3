package de.jaltara.epaperpdf.ui;

import android.support.v7.app.AppCompatActivity;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.managers.AuthorizationManager;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.managers.LoginDialogDispatcher;
import de.jaltara.epaperpdf.providers.AccountProvider;

import javax.inject.Provider;

public final class DrawerViewImpl_Factory implements Factory<DrawerViewImpl> {
  private final Provider<AppCompatActivity> activityProvider;

  private final Provider<AccountProvider> accountProvider;

  private final Provider<LoginDialogDispatcher> loginDialogDispatcherProvider;

  private final Provider<AuthorizationManager> authorizationManagerProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  public DrawerViewImpl_Factory(
      Provider<AppCompatActivity> activityProvider,
      Provider<AccountProvider> accountProvider,
      Provider<LoginDialogDispatcher> loginDialogDispatcherProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    this.activityProvider = activityProvider;
    this.accountProvider = accountProvider;
    this.loginDialogDispatcherProvider = loginDialogDispatcherProvider;
    this.authorizationManagerProvider = authorizationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.deviceManagerProvider = deviceManagerProvider;
  }

  @Override
  public DrawerViewImpl get() {
    return new DrawerViewImpl(
        activityProvider.get(),
        accountProvider.get(),
        loginDialogDispatcherProvider.get(),
        authorizationManagerProvider.get(),
        analyticsManagerProvider.get(),
        deviceManagerProvider.get());
  }

  public static DrawerViewImpl_Factory create(
      Provider<AppCompatActivity> activityProvider,
      Provider<AccountProvider> accountProvider,
      Provider<LoginDialogDispatcher> loginDialogDispatcherProvider,
      Provider<AuthorizationManager> authorizationManagerProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<DeviceManager> deviceManagerProvider) {
    return new DrawerViewImpl_Factory(
        activityProvider,
        accountProvider,
        loginDialogDispatcherProvider,
        authorizationManagerProvider,
        analyticsManagerProvider,
        deviceManagerProvider);
  }

  /** Proxies a call to the constructor of {@link DrawerViewImpl}. */
  public static DrawerViewImpl newDrawerViewImpl(
      AppCompatActivity activity,
      AccountProvider accountProvider,
      LoginDialogDispatcher loginDialogDispatcher,
      AuthorizationManager authorizationManager,
      AnalyticsManager analyticsManager,
      DeviceManager deviceManager) {
    return new DrawerViewImpl(
        activity,
        accountProvider,
        loginDialogDispatcher,
        authorizationManager,
        analyticsManager,
        deviceManager);
  }
}
