/*
 * Pairs an edition id with a name, both strings, built through the builder or read from JSON
 * through typeAdapter.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Edition {
    public abstract String getId();

    @NonNull
    public abstract String getName();

    public static Builder builder() {
        return new $AutoValue_Edition.Builder();
    }

    public static TypeAdapter<Edition> typeAdapter(Gson gson) {
        return new AutoValue_Edition.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Edition build();
    }
}
