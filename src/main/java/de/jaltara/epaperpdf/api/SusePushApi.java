package de.jaltara.epaperpdf.api;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.api.json.RegisterPushRequestModel;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.interfaces.api.PushApi;

import javax.inject.Inject;

import retrofit2.Call;

public final class SusePushApi extends CommonApi implements PushApi {

    @NonNull
    private final SuseEndpoint mSuseEndpoint;

    @Inject
    SusePushApi(@NonNull SuseEndpoint suseEndpoint) {
        mSuseEndpoint = suseEndpoint;
    }

    @Override
    public void registerPush(
            @Nullable String firebaseToken,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        if (firebaseToken == null) {
            errorCallback.onError(new IllegalArgumentException("No push token to register."));
            return;
        }
        Call call = mSuseEndpoint.registerPush(
                RegisterPushRequestModel.builder().fcmToken(firebaseToken).build());
        request(call, successCallback, errorCallback);
    }
}
