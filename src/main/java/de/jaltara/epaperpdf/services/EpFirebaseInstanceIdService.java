package de.jaltara.epaperpdf.services;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.managers.PushManager;
import de.jaltara.epaperpdf.util.AppPrefs;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Registers a new push token with the subscription service when push is enabled.
 */
public class EpFirebaseInstanceIdService extends FirebaseInstanceIdService {

    @Inject
    PushManager mPushManager;

    @Override
    public void onCreate() {
        super.onCreate();
        if (getApplication() instanceof EpApplication) {
            ((EpApplication) getApplication()).getAppComponent().inject(this);
        }
    }

    @Override
    public void onTokenRefresh() {
        final String token = FirebaseInstanceId.getInstance().getToken();
        Timber.d("Push token refreshed: %s", token != null);

        final Boolean pushEnabled = AppPrefs.isPushEnabled(this);
        if (mPushManager != null && pushEnabled != null && pushEnabled) {
            mPushManager.registerInstance(token);
        }
    }
}
