/*
 * Request body for a tracking event call, serialized through the Gson adapter that AutoValue
 * generates. The builder pre-fills the time with the moment builder() is called, so callers only
 * set event, issue and the optional element and duration.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Payload object for tracking event API call
 */
@AutoValue
public abstract class TrackingEventRequestModel {

    /**
     * example: 20180328T145332
     */
    private static final String sDateFormat = "yyyyMMdd'T'HHmmss";

    public abstract @NonNull String getTime();

    public abstract @NonNull String getEvent();

    public abstract @NonNull String getIssue();

    public abstract @Nullable String getElem();

    public abstract @Nullable Long getDuration();

    /**
     * Time is the device's current local time, formatted with Locale.US so the digits stay ASCII
     * regardless of the device locale; calling time() on the builder replaces it.
     */
    public static Builder builder() {
        SimpleDateFormat formatter = new SimpleDateFormat(sDateFormat, Locale.US);
        return new $AutoValue_TrackingEventRequestModel.Builder()
                .time(formatter.format(new Date()));
    }

    /**
     * Gson needs this adapter registered to read or write the class, since it is abstract.
     */
    public static TypeAdapter<TrackingEventRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_TrackingEventRequestModel.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder time(@NonNull String time);

        public abstract Builder event(@NonNull String event);

        public abstract Builder issue(@NonNull String issue);

        public abstract Builder elem(@Nullable String elem);

        public abstract Builder duration(@Nullable Long duration);

        public abstract TrackingEventRequestModel build();
    }

}
