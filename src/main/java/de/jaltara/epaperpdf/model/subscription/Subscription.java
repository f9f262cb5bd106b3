/*
 * Defines an immutable subscription with a primitive id, start and end dates, three required
 * strings and an optional edition id. Values come from the builder or from JSON through
 * typeAdapter, whose adapter uses the camelCase method names as JSON keys.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue
public abstract class Subscription {

    public abstract long id();

    @NonNull
    public abstract Date startDate();

    @NonNull
    public abstract Date endDate();

    @NonNull
    public abstract String subscriptionId();

    @NonNull
    public abstract String subscriptionName();

    @NonNull
    public abstract String type();

    /**
     * The only property that may be null; the adapter leaves it null when the JSON has no
     * editionId or gives it as null, unless a default edition id was set.
     */
    @Nullable
    public abstract String editionId();

    public static Builder builder() {
        return new $AutoValue_Subscription.Builder();
    }

    public static TypeAdapter<Subscription> typeAdapter(Gson gson) {
        return new AutoValue_Subscription.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(final long value);

        public abstract Builder startDate(@NonNull final Date value);

        public abstract Builder endDate(@NonNull final Date value);

        public abstract Builder subscriptionId(@NonNull final String value);

        public abstract Builder subscriptionName(@NonNull final String value);

        public abstract Builder type(@NonNull final String value);

        public abstract Builder editionId(@Nullable final String value);

        public abstract Subscription build();
    }
}
