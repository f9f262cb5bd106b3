/*
 * Sets the six injected fields of SettingsActivity from one Provider each. A component builds it
 * with create or the constructor. SettingsActivity.onCreate reaches it through the component's
 * inject call, and injectMembers then fills all six fields.
 */
package de.jaltara.epaperpdf.ui;

import dagger.MembersInjector;

import de.jaltara.epaperpdf.analytics.AnalyticsManager;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.managers.SyncManager;

import javax.inject.Provider;

/**
 * Holds the providers, not the instances, so each injectMembers call asks them for values again.
 */
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<DeviceManager> mDeviceManagerProvider;

  private final Provider<AnalyticsManager> mAnalyticsManagerProvider;

  private final Provider<SubscriptionApi> mSubscriptionApiProvider;

  private final Provider<SyncManager> mSyncManagerProvider;

  private final Provider<PushManager> mPushManagerProvider;

  /**
   * Keeps the six providers in the same order as SettingsActivity's fields.
   */
  public SettingsActivity_MembersInjector(
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SubscriptionApi> mSubscriptionApiProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<PushManager> mPushManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mDeviceManagerProvider = mDeviceManagerProvider;
    this.mAnalyticsManagerProvider = mAnalyticsManagerProvider;
    this.mSubscriptionApiProvider = mSubscriptionApiProvider;
    this.mSyncManagerProvider = mSyncManagerProvider;
    this.mPushManagerProvider = mPushManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<DeviceManager> mDeviceManagerProvider,
      Provider<AnalyticsManager> mAnalyticsManagerProvider,
      Provider<SubscriptionApi> mSubscriptionApiProvider,
      Provider<SyncManager> mSyncManagerProvider,
      Provider<PushManager> mPushManagerProvider) {
    return new SettingsActivity_MembersInjector(
        mDatabaseManagerProvider,
        mDeviceManagerProvider,
        mAnalyticsManagerProvider,
        mSubscriptionApiProvider,
        mSyncManagerProvider,
        mPushManagerProvider);
  }

  /**
   * Calls get() on each provider once per injection, in field order. Whether instances are shared
   * between activities depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(SettingsActivity instance) {
    injectMDatabaseManager(instance, mDatabaseManagerProvider.get());
    injectMDeviceManager(instance, mDeviceManagerProvider.get());
    injectMAnalyticsManager(instance, mAnalyticsManagerProvider.get());
    injectMSubscriptionApi(instance, mSubscriptionApiProvider.get());
    injectMSyncManager(instance, mSyncManagerProvider.get());
    injectMPushManager(instance, mPushManagerProvider.get());
  }

  /**
   * Assigns the package-private field directly, which requires this class to be in the same
   * package and the field not to be private; the other inject methods work the same way.
   */
  public static void injectMDatabaseManager(
      SettingsActivity instance, DatabaseManager mDatabaseManager) {
    instance.mDatabaseManager = mDatabaseManager;
  }

  public static void injectMDeviceManager(
      SettingsActivity instance, DeviceManager mDeviceManager) {
    instance.mDeviceManager = mDeviceManager;
  }

  public static void injectMAnalyticsManager(
      SettingsActivity instance, AnalyticsManager mAnalyticsManager) {
    instance.mAnalyticsManager = mAnalyticsManager;
  }

  public static void injectMSubscriptionApi(
      SettingsActivity instance, SubscriptionApi mSubscriptionApi) {
    instance.mSubscriptionApi = mSubscriptionApi;
  }

  public static void injectMSyncManager(
      SettingsActivity instance, SyncManager mSyncManager) {
    instance.mSyncManager = mSyncManager;
  }

  public static void injectMPushManager(
      SettingsActivity instance, PushManager mPushManager) {
    instance.mPushManager = mPushManager;
  }
}
