/*
 * Declares one call that registers a Firebase token, which may be null, and reports only success
 * (Void) or an error through the two callbacks.
 */
package de.jaltara.epaperpdf.interfaces.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.interfaces.Callbacks;

public interface PushApi {
    void registerPush(
            @Nullable final String firebaseToken,
            @NonNull final Callbacks.SuccessCallback<Void> successCallback,
            @NonNull final Callbacks.ErrorCallback errorCallback
    );
}
