/*
 * Parcelable value type holding an optional title and ressort, used as the left or right part of
 * Pages. It is read from JSON through typeAdapter or built with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PagePart implements Parcelable {
    @Nullable
    public abstract String getTitle();

    /**
     * The getter name stands as written; its JSON key is ressort.
     */
    @Nullable
    public abstract String getRessort();

    public static TypeAdapter<PagePart> typeAdapter(final Gson gson) {
        return new AutoValue_PagePart.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_PagePart.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder title(@Nullable String title);

        public abstract Builder ressort(@Nullable String ressort);

        public abstract PagePart build();

    }
}
