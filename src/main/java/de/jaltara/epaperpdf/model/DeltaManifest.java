/*
 * Immutable JSON model holding just a list of strings to delete, made through the builder or the
 * Gson adapter.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class DeltaManifest {

    /**
     * Null when the JSON carries no delete entry, so callers must check before iterating.
     */
    @Nullable
    public abstract List<String> getDelete();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder delete(@Nullable List<String> deletes);

        public abstract DeltaManifest build();
    }

    public static Builder builder() {
        return new AutoValue_DeltaManifest.Builder();
    }

    public static TypeAdapter<DeltaManifest> typeAdapter(Gson gson) {
        return new AutoValue_DeltaManifest.GsonTypeAdapter(gson);
    }
}
