/*
 * Wraps a non-null list of Edition values, with a builder for assembling it in code and a Gson
 * adapter for the list object as a whole.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Editions {
    @NonNull
    public abstract List<Edition> getEditions();

    public static Builder builder() {
        return new $AutoValue_Editions.Builder();
    }

    public static TypeAdapter<Editions> typeAdapter(Gson gson) {
        return new AutoValue_Editions.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        /**
         * Fills getEditions; build() is then called to obtain the value.
         */
        public abstract Builder editions(List<Edition> value);

        public abstract Editions build();
    }
}
