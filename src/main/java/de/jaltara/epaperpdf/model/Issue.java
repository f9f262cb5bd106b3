/*
 * Immutable, parcelable issue with its id, edition and publication ids, publication date,
 * structure string and top-level components, built through the builder or read from JSON by the
 * Gson adapter. Every property may be null.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Issue implements Parcelable {

    @Nullable
    public abstract String getId();

    @Nullable
    public abstract String getEditionId();

    @Nullable
    public abstract String getPublicationId();

    /**
     * Top-level entries of the component tree; each may nest further components.
     */
    @Nullable
    public abstract List<Component> getComponents();

    @Nullable
    public abstract String getStructure();

    @Nullable
    public abstract String getPublicationDate();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(@Nullable String id);

        public abstract Builder editionId(@Nullable String editionId);

        public abstract Builder publicationId(@Nullable String publicationId);

        public abstract Builder components(@Nullable List<Component> components);

        public abstract Builder structure(@Nullable String structure);

        public abstract Builder publicationDate(@Nullable String publicationDate);

        public abstract Issue build();
    }

    /**
     * No property is required, so build() succeeds even on an empty builder, giving an issue whose
     * getters all return null.
     */
    public static Builder builder() {
        return new AutoValue_Issue.Builder();
    }

    public static TypeAdapter<Issue> typeAdapter(Gson gson) {
        return new AutoValue_Issue.GsonTypeAdapter(gson);
    }
}
