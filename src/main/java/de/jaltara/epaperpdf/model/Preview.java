/*
 * Parcelable description of a preview image: a width and height stored under the JSON keys w and
 * h, plus an optional path.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Preview implements Parcelable {
    @SerializedName("w")
    public abstract int getWidth();

    @SerializedName("h")
    public abstract int getHeight();

    /**
     * Product.getPreviewUri reads this path as relative: it starts with a server id and a colon,
     * which are swapped for that server's url.
     */
    @Nullable
    public abstract String getPath();

    public static Builder builder() {
        return new AutoValue_Preview.Builder();
    }

    public static TypeAdapter<Preview> typeAdapter(final Gson gson) {
        return new AutoValue_Preview.GsonTypeAdapter(gson);
    }

    /**
     * Width and height are primitive, so build() throws IllegalStateException unless both were
     * set; path may be left out.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder path(@Nullable String path);

        public abstract Builder width(int width);

        public abstract Builder height(int height);

        public abstract Preview build();
    }
}
