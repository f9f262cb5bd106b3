package de.jaltara.epaperpdf.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.transformers.Transformer;
import de.jaltara.epaperpdf.interfaces.Callbacks;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Runs the calls of the api wrappers and hands their outcome to the callbacks:
 * 2xx to the success callback (through the transformer if one is given), 401 as TokenException,
 * any other status as NetworkException, an I/O failure as it is.
 */
public abstract class CommonApi {

    private static final int HTTP_UNAUTHORIZED = 401;

    protected <T> void request(
            @NonNull Call call,
            @NonNull Callbacks.SuccessCallback<T> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        request(call, successCallback, errorCallback, null);
    }

    @SuppressWarnings("unchecked")
    protected <F, T> void request(
            @NonNull Call call,
            @NonNull Callbacks.SuccessCallback<T> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback,
            @Nullable Transformer<F, T> transformer
    ) {
        call.enqueue(new Callback() {
            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                if (response.isSuccessful()) {
                    final Object body = response.body();
                    if (transformer != null && body != null) {
                        successCallback.onSuccess(transformer.transform((F) body));
                    } else {
                        successCallback.onSuccess((T) body);
                    }
                } else if (response.code() == HTTP_UNAUTHORIZED) {
                    errorCallback.onInvalidToken(
                            new TokenException(response.message(), response.code(), errorBody(response)));
                } else {
                    errorCallback.onError(new NetworkException(response.code(), errorBody(response)));
                }
            }

            @Override
            public void onFailure(@NonNull Call call, @NonNull Throwable t) {
                errorCallback.onError(t);
            }
        });
    }

    @Nullable
    private static String errorBody(@NonNull Response response) {
        final ResponseBody errorBody = response.errorBody();
        if (errorBody == null) {
            return null;
        }
        try {
            return errorBody.string();
        } catch (IOException e) {
            Timber.w(e, "Can't read error body.");
            return null;
        }
    }
}
