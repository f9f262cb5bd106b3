package de.jaltara.epaperpdf.managers;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.NetworkException;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.PushApi;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Registers the device's push token with the subscription service.
 */
@Singleton
public class PushManager {

    @NonNull
    private final PushApi mPushApi;
    @NonNull
    private final AuthorizationManager mAuthorizationManager;

    @Inject
    PushManager(@NonNull PushApi pushApi, @NonNull AuthorizationManager authorizationManager) {
        mPushApi = pushApi;
        mAuthorizationManager = authorizationManager;
    }

    public void registerInstance(@Nullable final String fcmToken) {
        if (!mAuthorizationManager.isTokenValid()) {
            mAuthorizationManager.requestTokens(v -> registerInstanceInternal(fcmToken), new ErrorCallback());
        } else {
            registerInstanceInternal(fcmToken);
        }
    }

    private void registerInstanceInternal(@Nullable String fcmToken) {
        mPushApi.registerPush(fcmToken, v -> Timber.d("Push token registered."), new ErrorCallback());
    }

    private static class ErrorCallback implements Callbacks.ErrorCallback {
        @Override
        public void onError(@NonNull Throwable t) {
            String message = "Can't register push token.";
            if (t instanceof NetworkException && ((NetworkException) t).getBody() != null) {
                message = ((NetworkException) t).getBody();
            }
            Timber.e(t, message);
        }

        @Override
        public void onInvalidToken(@NonNull TokenException t) {
            Timber.e(t, "Can't register push token - authorization failed.");
        }
    }
}
