/*
 * Keeps one Device record in a file store and registers it with the subscription backend. On first
 * use getDevice creates a device with a generated id, marks it unregistered, saves it and posts
 * OnDevicePersisted. registerDevice sends that id once, then re-saves the record marked registered
 * and posts the same event again. The device id is also given to Crashlytics as user identifier
 * when tracking is enabled in the app prefs.
 */
package de.jaltara.epaperpdf.managers;

import android.content.Context;
import android.support.annotation.NonNull;

import com.crashlytics.android.Crashlytics;

import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.SubscriptionApi;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.providers.UUIDProvider;
import de.jaltara.epaperpdf.store.FileStore;
import de.jaltara.epaperpdf.util.AppPrefs;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Responsible to manage interaction with the device backend API (Registration, ...)
 */
@Singleton
public class DeviceManager {

    @NonNull
    private final Context mContext;

    @NonNull
    private final SubscriptionApi mSubscriptionApi;

    @NonNull
    private final UUIDProvider mUUIDProvider;

    @NonNull
    private final FileStore<Device> mFileStore;

    @Inject
    DeviceManager(@NonNull SubscriptionApi subscriptionApi, @NonNull UUIDProvider uuidProvider,
            @NonNull FileStore<Device> fileStore, @ForApplication @NonNull Context context) {
        mSubscriptionApi = subscriptionApi;
        mUUIDProvider = uuidProvider;
        mFileStore = fileStore;
        mContext = context;
    }

    /**
     * Synchronized so that concurrent first calls on this instance cannot each generate and save a
     * different id; a failed save in createDevice propagates as a RuntimeException.
     */
    @NonNull
    public synchronized Device getDevice() {
        Device device = mFileStore.read();
        if (device == null) {
            //first start
            device = createDevice();
        }
        // Errors from the prefs check or from Crashlytics are swallowed, so tracking problems
        // never stop the device from being returned.
        try {
            if (AppPrefs.isTrackingEnabled(mContext)) {
                Crashlytics.setUserIdentifier(device.deviceId());
            }
        } catch (final Exception ignored) {
        }
        return device;
    }

    /**
     * Does nothing once the stored device is already registered. Each getDevice call re-reads the
     * store, and the success callback reads it again instead of using a captured device.
     */
    public void registerDevice() {
        if (getDevice().registered()) {
            return;
        }
        mSubscriptionApi.register(getDevice().deviceId(), v -> {
            if (mFileStore.save(getDevice().withRegistered(true))) {
                EventBus.getDefault().post(new BillingEvents.OnDevicePersisted());
            }
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull final Throwable throwable) {
                String message = "Can't register device.";
                if (throwable instanceof NetworkException) {
                    final NetworkException exception = (NetworkException) throwable;
                    message = exception.getBody() != null ? exception.getBody() : throwable.getMessage();
                }
                Timber.e(throwable, message);
                EventBus.getDefault().post(new BillingEvents.OnDeviceRegisterFail(message));
            }

            // Only logs; no fail event is posted for this case.
            @Override public void onInvalidToken(@NonNull final TokenException tokenException) {
                Timber.e(tokenException, "This shouldn't happen because we don't need a token for registering a device.");
            }
        });
    }

    /**
     * The new device is saved before it is returned so the next read finds the same id. If the
     * save fails, no id is handed out and an exception is thrown instead.
     */
    @NonNull
    private Device createDevice() {
        final String deviceId = mUUIDProvider.generateUUID();
        final Device device = Device.builder().deviceId(deviceId).registered(false).build();
        if (!mFileStore.save(device)) {
            throw new RuntimeException("Can't create device");
        }
        EventBus.getDefault().post(new BillingEvents.OnDevicePersisted());
        return device;
    }
}
