/*
 * Immutable, parcelable subcategory with a required name and an optional id and path, built
 * through create or read from JSON with Gson.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class SubCategory implements Parcelable {
    @NonNull
    public abstract String getName();

    @Nullable
    public abstract String getId();

    @Nullable
    public abstract String getPath();

    public static TypeAdapter<SubCategory> typeAdapter(final Gson gson) {
        return new $AutoValue_SubCategory.GsonTypeAdapter(gson);
    }

    /**
     * AutoValue rejects a null name here with a NullPointerException, while id and path may be
     * null.
     */
    public static SubCategory create(@NonNull final String name, @Nullable final String id, @Nullable final String path) {
        return new AutoValue_SubCategory(name, id, path);
    }
}
