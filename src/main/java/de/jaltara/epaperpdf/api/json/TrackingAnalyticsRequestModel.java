package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class TrackingAnalyticsRequestModel {

    public static TrackingAnalyticsRequestModel.Builder builder() {
        return new $AutoValue_TrackingAnalyticsRequestModel.Builder();
    }

    public static TypeAdapter<TrackingAnalyticsRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_TrackingAnalyticsRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getInstanceId();

    @NonNull
    public abstract String getApiKey();

    @Nullable
    public abstract List<TrackingEventRequestModel> getEvents();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder instanceId(String instanceId);

        public abstract Builder apiKey(String apiKey);

        public abstract Builder events(@Nullable List<TrackingEventRequestModel> events);

        public abstract TrackingAnalyticsRequestModel build();
    }
}
