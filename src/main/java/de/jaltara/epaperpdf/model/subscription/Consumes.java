/*
 * Wraps a non-null list of Consumed entries, each holding only an id, and provides a builder and a
 * Gson adapter for the whole list object.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Consumes {
    @NonNull
    public abstract List<Consumed> getConsumes();

    public static TypeAdapter<Consumes> typeAdapter(Gson gson) {
        return new AutoValue_Consumes.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_Consumes.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Takes Consumed entries, which hold only an id, not full Consume records.
         */
        public abstract Builder consumes(List<Consumed> value);

        public abstract Consumes build();
    }
}
