/*
 * Defines the public shape of a feed, five nullable properties, and its two entry points:
 * builder() returns a new mutable builder and typeAdapter(gson) returns a new Gson adapter, both
 * backed by the classes that implement this abstract type.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Rss {

    @Nullable
    public abstract String getLogo();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getTitle();

    /**
     * May be null as well as empty, so callers must check before iterating.
     */
    @Nullable
    public abstract List<RssItem> getEntries();

    @Nullable
    public abstract String getPath();

    public static Builder builder() {
        return new $AutoValue_Rss.Builder();
    }

    /**
     * Each call makes a new adapter whose defaults are all null, so defaults set on one adapter
     * never reach another.
     */
    public static TypeAdapter<Rss> typeAdapter(Gson gson) {
        return new AutoValue_Rss.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder logo(@Nullable String logo);

        public abstract Builder description(@Nullable String description);

        public abstract Builder title(@Nullable String title);

        public abstract Builder entries(@Nullable List<RssItem> entries);

        public abstract Builder path(@Nullable String path);

        public abstract Rss build();
    }
}
