/*
 * Describes one consumption record with a date and five non-null strings: description, name, type,
 * app name and edition name. Instances come from the builder, where each setter fills the matching
 * getter, or from JSON through typeAdapter.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue
public abstract class Consume {

    @NonNull
    public abstract Date getDate();

    @NonNull
    public abstract String getDescription();

    @NonNull
    public abstract String getName();

    @NonNull
    public abstract String getType();

    @NonNull
    public abstract String getAppName();

    @NonNull
    public abstract String getEditionName();

    public static TypeAdapter<Consume> typeAdapter(Gson gson) {
        return new AutoValue_Consume.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_Consume.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        /**
         * Each builder setter returns Builder, so calls can be chained before build().
         */
        public abstract Builder date(Date value);

        public abstract Builder description(String value);

        public abstract Builder name(String value);

        public abstract Builder type(String value);

        public abstract Builder appName(String value);

        public abstract Builder editionName(String value);

        public abstract Consume build();
    }
}
