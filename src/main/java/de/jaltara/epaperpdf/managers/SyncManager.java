/*
 * Runs the app's sync as a chain of EventBus events: register the device, then get tokens, then
 * fetch editions, subscriptions, consumes and news access. sync() looks at the current state and
 * starts only the next missing stage. The subscriber methods react to each stage's persisted or
 * failed event, either by calling sync() again or by posting OnSyncSuccess or OnSyncFail. The
 * manager receives these events only while it is registered on the bus, and onStart and onStop
 * control that registration through a shared counter, so calls to them must be paired.
 */
package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.model.Device;
import de.jaltara.epaperpdf.model.subscription.Consumes;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Singleton
public class SyncManager {

    @NonNull
    private final DeviceManager mDeviceManager;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;
    @NonNull
    private final BillingServiceManager mBillingServiceManager;
    @NonNull
    private final EditionsManager mEditionsManager;
    @NonNull
    private final SubscriptionsManager mSubscriptionsManager;
    @NonNull
    private final DatabaseManager mDatabaseManager;

    /**
     * Counts onStart calls that no onStop has matched yet. The bus registration lasts until the
     * count falls back to zero.
     */
    private int mInstancesCounter = 0;

    @Inject
    public SyncManager(@NonNull DeviceManager deviceManager,
                       @NonNull AuthorizationManager authorizationManager,
                       @NonNull BillingServiceManager billingServiceManager,
                       @NonNull EditionsManager editionsManager,
                       @NonNull SubscriptionsManager subscriptionsManager,
                       @NonNull DatabaseManager databaseManager) {
        mDeviceManager = deviceManager;
        mAuthorizationManager = authorizationManager;
        mBillingServiceManager = billingServiceManager;
        mEditionsManager = editionsManager;
        mSubscriptionsManager = subscriptionsManager;
        mDatabaseManager = databaseManager;
    }

    public void sync() {
        // The stages are checked in order, so a single sync() call starts at most one of them, and
        // the next stage is driven by that stage's event.
        if (!mDeviceManager.getDevice().registered()) {
            mDeviceManager.registerDevice();
            // After device registration onDeviceRegister calls mAuthorizationManager.requestTokens()
        } else if (!mAuthorizationManager.isTokenValid()) {
            mAuthorizationManager.requestTokens();
            // After receive tokens onAccessTokenPersisted calls this.sync()
        } else {
            // will send OnSyncSuccess if success
            mEditionsManager.fetchEditions();
            mSubscriptionsManager.fetchSubscriptions();
            mBillingServiceManager.fetchConsumes();
            mBillingServiceManager.fetchNewsAccess();
        }
    }

    private void updateConsumesInDb() {
        // Only non-null consumes are written, so if nothing has been fetched yet the database
        // keeps its current rows.
        Consumes consumes = mBillingServiceManager.getConsumes();
        if (consumes != null) {
            mDatabaseManager.storeConsumes(consumes);
        }
    }

    public void onStart() {
        // The isRegistered check stops a second onStart from registering again, since EventBus
        // throws when a subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mInstancesCounter++;
    }

    public void onStop() {
        // For example, two onStart calls followed by one onStop leave the counter at 1, so the bus
        // stays registered until the second onStop brings it to 0.
        mInstancesCounter--;
        if (EventBus.getDefault().isRegistered(this) && mInstancesCounter == 0) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceRegister(BillingEvents.OnDevicePersisted event) {
        Device device = mDeviceManager.getDevice();
        // The event is ignored unless the device is present and registered. In that case tokens
        // are requested and sync() runs again.
        if (device != null && device.registered()) {
            mAuthorizationManager.requestTokens();
            sync();
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onAccessTokenPersisted(BillingEvents.OnAccessTokenPersisted event) {
        sync();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onConsumesPersisted(BillingEvents.OnConsumesPersisted event) {
        // A consumes save ends a sync: the database copy is refreshed first, then success is
        // reported.
        updateConsumesInDb();
        EventBus.getDefault().post(new OnSyncSuccess());
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onDeviceRegisterFailed(BillingEvents.OnDeviceRegisterFail event) {
        EventBus.getDefault().post(new OnSyncFail(event.getMessage()));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onGetAccessTokenFailed(BillingEvents.OnGetAccessTokenFail event) {
        EventBus.getDefault().post(new OnSyncFail(event.getMessage()));
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onConsumesFail(BillingEvents.OnConsumesFail event) {
        // A consumes failure still ends the sync as a success, with no OnSyncFail.
        EventBus.getDefault().post(new OnSyncSuccess());
    }

    /**
     * No threadMode is given, so this runs on the posting thread, unlike the background handlers
     * around it.
     */
    @Subscribe
    public void onLoginSuccess(BillingEvents.OnLoginSuccess event) {
        sync();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLogoutSuccess(BillingEvents.OnLogoutSuccess event) {
        sync();
    }

    /**
     * Only the billing data is fetched again. Editions and subscriptions are left as they are.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onBillingIssueConsumed(BillingEvents.OnBillingIssueConsume event) {
        mBillingServiceManager.fetchConsumes();
        mBillingServiceManager.fetchNewsAccess();
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onKioskPersisted(ContentEvents.OnKioskPersisted event) {
        // A kiosk save ends a sync the same way a consumes save does: the database is updated,
        // then OnSyncSuccess is posted.
        updateConsumesInDb();
        EventBus.getDefault().post(new OnSyncSuccess());
    }

    public static class OnSyncSuccess {

        public OnSyncSuccess() {
        }
    }

    /**
     * Carries the failing stage's message, or null when the no-argument constructor is used.
     */
    public static class OnSyncFail {

        @Nullable
        private final String mMessage;

        public OnSyncFail() {
            mMessage = null;
        }

        public OnSyncFail(@Nullable String message) {
            mMessage = message;
        }

        @Nullable
        public String getMessage() {
            return mMessage;
        }
    }

}
