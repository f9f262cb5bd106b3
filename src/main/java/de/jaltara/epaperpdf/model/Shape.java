/*
 * Describes a shape by id and type, with an optional rectangle and optional polygon data, as an
 * immutable AutoValue value that can be parceled and read from JSON with Gson.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Shape implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Shape.Builder();
    }

    public static TypeAdapter<Shape> typeAdapter(Gson gson) {
        return new AutoValue_Shape.GsonTypeAdapter(gson);
    }

    @Nullable public abstract String getId();

    @Nullable public abstract String getType();

    @Nullable public abstract Rect getRect();

    /**
     * Read from the JSON key "poly"; the nested list lets one shape carry several separate lists
     * of PolyObject.
     */
    @SerializedName("poly") @Nullable public abstract List<List<PolyObject>> getPoly();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(@Nullable String id);

        public abstract Builder type(@Nullable String type);

        public abstract Builder rect(@Nullable Rect rect);

        public abstract Builder poly(@Nullable List<List<PolyObject>> poly);

        /**
         * All four properties are nullable, so build() succeeds even when none was set.
         */
        public abstract Shape build();
    }

}
