/*
 * Creates AnalyticsMulticomImpl for Dagger from three providers and resolves each only when get()
 * is called, so every call yields a new instance with current dependencies.
 */
package de.jaltara.epaperpdf.analytics;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.api.AnalyticsApi;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.managers.DeviceManager;

import javax.inject.Provider;

public final class AnalyticsMulticomImpl_Factory implements Factory<AnalyticsMulticomImpl> {
  /**
   * Each provider is kept for the factory's lifetime and queried on every get().
   */
  private final Provider<AnalyticsApi> analyticsApiProvider;

  private final Provider<DeviceManager> deviceManagerProvider;

  private final Provider<DatabaseManager> databaseManagerProvider;

  public AnalyticsMulticomImpl_Factory(
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    this.analyticsApiProvider = analyticsApiProvider;
    this.deviceManagerProvider = deviceManagerProvider;
    this.databaseManagerProvider = databaseManagerProvider;
  }

  @Override
  public AnalyticsMulticomImpl get() {
    // The arguments follow the constructor order: API client, device manager, database manager.
    return new AnalyticsMulticomImpl(
        analyticsApiProvider.get(), deviceManagerProvider.get(), databaseManagerProvider.get());
  }

  /**
   * This static helper takes the same parameter order as the constructor and stores the providers
   * without calling them.
   */
  public static AnalyticsMulticomImpl_Factory create(
      Provider<AnalyticsApi> analyticsApiProvider,
      Provider<DeviceManager> deviceManagerProvider,
      Provider<DatabaseManager> databaseManagerProvider) {
    return new AnalyticsMulticomImpl_Factory(
        analyticsApiProvider, deviceManagerProvider, databaseManagerProvider);
  }
}
