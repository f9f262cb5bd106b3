package de.jaltara.epaperpdf.api;

import de.jaltara.epaperpdf.api.json.RegisterAnalyticsRequestModel;
import de.jaltara.epaperpdf.api.json.TrackingAnalyticsRequestModel;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Analytics backend: device registration and tracking events.
 */
public interface AnalyticsEndpoint {

    @POST("register")
    Call<Void> register(@Body RegisterAnalyticsRequestModel model);

    @POST("tracking")
    Call<Void> tracking(@Body TrackingAnalyticsRequestModel model);
}
