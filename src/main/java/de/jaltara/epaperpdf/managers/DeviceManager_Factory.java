/*
 * Builds DeviceManager instances for Dagger from four providers: subscription API, UUID provider,
 * device file store and application context. get() asks each provider for a value on every call
 * and passes them in that order to the package-private constructor, which takes the context last.
 * create() only wraps the providers, and newDeviceManager builds an instance directly from ready
 * values.
 */
package de.jaltara.epaperpdf.managers;

import android.content.Context;

import dagger.internal.Factory;

import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.providers.UUIDProvider;
import de.jaltara.epaperpdf.store.FileStore;

import javax.inject.Provider;

public final class DeviceManager_Factory implements Factory<DeviceManager> {
  private final Provider<SubscriptionApi> subscriptionApiProvider;

  private final Provider<UUIDProvider> uuidProvider;

  private final Provider<FileStore<Device>> fileStoreProvider;

  private final Provider<Context> contextProvider;

  public DeviceManager_Factory(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<UUIDProvider> uuidProvider,
      Provider<FileStore<Device>> fileStoreProvider,
      Provider<Context> contextProvider) {
    this.subscriptionApiProvider = subscriptionApiProvider;
    this.uuidProvider = uuidProvider;
    this.fileStoreProvider = fileStoreProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so every call performs a lookup in each of the four providers and
   * constructs a new DeviceManager.
   */
  @Override
  public DeviceManager get() {
    return new DeviceManager(
        subscriptionApiProvider.get(),
        uuidProvider.get(),
        fileStoreProvider.get(),
        contextProvider.get());
  }

  public static DeviceManager_Factory create(
      Provider<SubscriptionApi> subscriptionApiProvider,
      Provider<UUIDProvider> uuidProvider,
      Provider<FileStore<Device>> fileStoreProvider,
      Provider<Context> contextProvider) {
    return new DeviceManager_Factory(
        subscriptionApiProvider, uuidProvider, fileStoreProvider, contextProvider);
  }

  /** Proxies {@link DeviceManager} constructor. */
  public static DeviceManager newDeviceManager(
      SubscriptionApi subscriptionApi,
      UUIDProvider uuidProvider,
      FileStore<Device> fileStore,
      Context context) {
    return new DeviceManager(subscriptionApi, uuidProvider, fileStore, context);
  }
}
