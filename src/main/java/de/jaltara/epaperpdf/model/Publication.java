/*
 * Parcelable value type for a publication: a required id and editions list plus an optional name.
 * It is read from JSON through typeAdapter or built with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Publication implements Parcelable {
    public abstract String getId();

    @Nullable
    public abstract String getName();

    /**
     * Not marked Nullable, so AutoValue rejects a null editions list or id; an empty list is
     * accepted.
     */
    public abstract List<Edition> getEditions();

    public static TypeAdapter<Publication> typeAdapter(final Gson gson) {
        return new AutoValue_Publication.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Publication.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder name(String name);

        public abstract Builder editions(List<Edition> editions);

        public abstract Publication build();
    }
}
