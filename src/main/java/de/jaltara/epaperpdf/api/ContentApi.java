package de.jaltara.epaperpdf.api;

import android.net.Uri;
import android.support.annotation.NonNull;

import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.model.content.Kiosk;

import java.util.Date;

import javax.inject.Inject;

import retrofit2.Call;

public final class ContentApi extends CommonApi {

    @NonNull
    private final ContentEndpoint mContentEndpoint;

    @Inject
    ContentApi(@NonNull ContentEndpoint contentEndpoint) {
        mContentEndpoint = contentEndpoint;
    }

    public void requestConfig(
            @NonNull Callbacks.SuccessCallback<Config> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mContentEndpoint.config();
        request(call, successCallback, errorCallback);
    }

    public void requestKiosk(
            @NonNull Edition edition,
            @NonNull Callbacks.SuccessCallback<Kiosk> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mContentEndpoint.kiosk(edition);
        request(call, successCallback, errorCallback);
    }

    public void requestDemoKiosk(
            @NonNull Edition edition,
            @NonNull Callbacks.SuccessCallback<Kiosk> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mContentEndpoint.demoKiosk(edition);
        request(call, successCallback, errorCallback);
    }

    public void requestArchive(
            @NonNull Edition edition,
            @NonNull Date month,
            @NonNull Callbacks.SuccessCallback<Kiosk> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mContentEndpoint.archive(edition, month);
        request(call, successCallback, errorCallback);
    }

    public void requestIssue(
            @NonNull Uri uri,
            @NonNull Callbacks.SuccessCallback<Issue> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        Call call = mContentEndpoint.issue(uri.toString());
        request(call, successCallback, errorCallback);
    }
}
