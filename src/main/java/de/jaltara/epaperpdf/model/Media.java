/*
 * Immutable, parcelable value type for one media item, where every property may be null. Gson
 * reads and writes it through the generated adapter returned by typeAdapter, and code can assemble
 * one by hand with builder(). Both routes produce the same generated class, so values made either
 * way compare equal when their properties match.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Media implements Parcelable {
    @Nullable
    public abstract String getId();

    @Nullable
    public abstract Integer getWidth();

    @Nullable
    public abstract Integer getHeight();

    @Nullable
    public abstract String getUrl();

    @Nullable
    public abstract String getToken();

    @Nullable
    public abstract String getCaption();

    /**
     * The JSON key is video_id, not the camel-case getter name; the builder setter videoId fills
     * this same property.
     */
    @SerializedName("video_id")
    @Nullable
    public abstract String getVideoId();

    @Nullable
    public abstract String getThumbnail();

    @Nullable
    public abstract String getCopyright();

    @Nullable
    public abstract String getProvider();

    @Nullable
    public abstract Type getType();

    /**
     * Gson calls this factory to read and write Media; the generated adapter pairs each JSON key
     * with its getter.
     */
    public static TypeAdapter<Media> typeAdapter(final Gson gson) {
        return new AutoValue_Media.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Media.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(@Nullable String id);

        public abstract Builder width(@Nullable Integer width);

        public abstract Builder height(@Nullable Integer height);

        public abstract Builder url(@Nullable String url);

        public abstract Builder token(@Nullable String token);

        public abstract Builder caption(@Nullable String caption);

        public abstract Builder videoId(@Nullable String videoId);

        public abstract Builder thumbnail(@Nullable String thumbnail);

        public abstract Builder copyright(@Nullable String copyright);

        public abstract Builder provider(@Nullable String provider);

        public abstract Builder type(@Nullable Type type);


        public abstract Media build();

    }

    /**
     * The constant names are lower case so they match JSON values such as image or video by name
     * under Gson's default enum handling.
     */
    public enum Type {
        image,
        video,
        unknown
    }
}
