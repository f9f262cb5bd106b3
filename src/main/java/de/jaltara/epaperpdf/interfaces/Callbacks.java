package de.jaltara.epaperpdf.interfaces;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.TokenException;

/**
 * Callbacks of the asynchronous api requests.
 */
public interface Callbacks {

    interface SuccessCallback<T> {
        void onSuccess(@Nullable T result);
    }

    interface ErrorCallback {
        void onError(@NonNull Throwable t);

        void onInvalidToken(@NonNull TokenException tokenException);
    }
}
