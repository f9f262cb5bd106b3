/*
 * Immutable, parcelable value naming a piece of static content together with a relative tar URL
 * and a relative index path, read from JSON through Gson.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class StaticContent implements Parcelable {
    public abstract String getName();


    @SerializedName("path")
    @Nullable
    public abstract String getTarRelativeUrl();

    @SerializedName("index")
    public abstract String getIndexRelativePath();

    public static TypeAdapter<StaticContent> typeAdapter(Gson gson) {
        return new $AutoValue_StaticContent.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder tarRelativeUrl(String url);

        public abstract Builder indexRelativePath(String path);

        public abstract StaticContent build();
    }

    public static Builder builder() {
        return new $$AutoValue_StaticContent.Builder();
    }
}
