package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.squareup.sqldelight.RowMapper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tracking event stored in the tracking_event table until it was sent
 */
@AutoValue
public abstract class TrackingEvent implements TrackingEventModel {

    /**
     * example: 20180328T145332
     */
    private static final String sDateFormat = "yyyyMMdd'T'HHmmss";

    public static final Creator<TrackingEvent> CREATOR = (dbId, time, event, issue, elem, duration) -> builder()
            .dbId(dbId)
            .time(time)
            .event(event)
            .issue(issue)
            .elem(elem)
            .duration(duration)
            .build();

    public static final Factory<TrackingEvent> FACTORY = new Factory<>(CREATOR);

    public static final RowMapper<TrackingEvent> SELECT_ALL_MAPPER = FACTORY.select_allMapper();

    @NonNull
    public static Builder builder() {
        SimpleDateFormat formatter = new SimpleDateFormat(sDateFormat, Locale.US);
        return new AutoValue_TrackingEvent.Builder()
                .dbId(-1)
                .time(formatter.format(new Date()));
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder dbId(long dbId);

        public abstract Builder time(@NonNull String time);

        public abstract Builder event(@NonNull String event);

        public abstract Builder issue(@NonNull String issue);

        public abstract Builder elem(@Nullable String elem);

        public abstract Builder duration(@Nullable Long duration);

        public abstract TrackingEvent build();
    }

}
