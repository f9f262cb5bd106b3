/*
 * Describes a downloadable resource as an immutable AutoValue value that Android can parcel and
 * Gson can read from JSON, holding a tar URL, its size and a JSON URL.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Resource implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Resource.Builder();
    }

    /**
     * Gson uses this adapter, generated with the class, so the "tar", "size" and "json" keys below
     * map onto the getters.
     */
    public static TypeAdapter<Resource> typeAdapter(Gson gson) {
        return new AutoValue_Resource.GsonTypeAdapter(gson);
    }

    @SerializedName("tar")
    @Nullable
    public abstract String getTarRelativeUrl();

    @SerializedName("size")
    public abstract int getTarSize();

    @SerializedName("json")
    @Nullable
    public abstract String getJsonRelativeUrl();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder tarRelativeUrl(@Nullable String url);

        public abstract Builder tarSize(int size);

        public abstract Builder jsonRelativeUrl(@Nullable String url);

        public abstract Resource build();

    }

}
