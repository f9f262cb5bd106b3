package de.jaltara.epaperpdf.api;

import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.BuildConfig;
import de.jaltara.epaperpdf.api.json.RegisterAnalyticsRequestModel;
import de.jaltara.epaperpdf.api.json.TrackingAnalyticsRequestModel;
import de.jaltara.epaperpdf.api.json.TrackingEvent;
import de.jaltara.epaperpdf.api.json.TrackingEventRequestModel;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.model.Edition;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;

public final class AnalyticsApi extends CommonApi {

    private static final String PLATFORM = "android";
    private static final String API_KEY = "API_KEY";

    @NonNull
    private final AnalyticsEndpoint mAnalyticsEndpoint;

    @Inject
    AnalyticsApi(@NonNull AnalyticsEndpoint analyticsEndpoint) {
        mAnalyticsEndpoint = analyticsEndpoint;
    }

    public void register(
            @NonNull String deviceId,
            @Nullable Edition edition,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        RegisterAnalyticsRequestModel model = RegisterAnalyticsRequestModel.builder()
                .instanceId(deviceId)
                .appBuild(BuildConfig.VERSION_CODE)
                .platform(PLATFORM)
                .platformVersion(Build.VERSION.RELEASE)
                .apiKey(API_KEY)
                .pushEditionIds(edition != null ? Collections.singletonList(edition.getId()) : null)
                .build();
        Call call = mAnalyticsEndpoint.register(model);
        request(call, successCallback, errorCallback);
    }

    public void tracking(
            @NonNull String deviceId,
            @NonNull List<TrackingEvent> events,
            @NonNull Callbacks.SuccessCallback<Void> successCallback,
            @NonNull Callbacks.ErrorCallback errorCallback
    ) {
        List<TrackingEventRequestModel> eventModels = new ArrayList<>(events.size());
        for (TrackingEvent event : events) {
            eventModels.add(TrackingEventRequestModel.builder()
                                    .time(event.getTime())
                                    .event(event.getEvent())
                                    .issue(event.getIssue())
                                    .elem(event.getElem())
                                    .duration(event.getDuration())
                                    .build());
        }
        TrackingAnalyticsRequestModel model = TrackingAnalyticsRequestModel.builder()
                .instanceId(deviceId)
                .apiKey(API_KEY)
                .events(eventModels)
                .build();
        Call call = mAnalyticsEndpoint.tracking(model);
        request(call, successCallback, errorCallback);
    }
}
