/*
 * Immutable, parcelable pair of a name and a relative tar URL, read from JSON through Gson with
 * the URL under the key path.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Style implements Parcelable {
    public abstract String getName();


    @SerializedName("path")
    public abstract String getTarRelativeUrl();

    public static TypeAdapter<Style> typeAdapter(Gson gson) {
        return new $AutoValue_Style.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder name(String name);

        public abstract Builder tarRelativeUrl(String url);

        public abstract Style build();
    }

    public static Builder builder() {
        return new $$AutoValue_Style.Builder();
    }
}
