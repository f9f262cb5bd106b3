/*
 * Immutable record of a minimum app version for an operating system. It holds the OS name, a
 * minimum build number, a description and an update link. It is created through builder(), parsed
 * with typeAdapter(gson) and passed as a Parcelable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class AppRequirement implements Parcelable {

    public abstract String getOs();

    public abstract int getMinBuildNumber();

    public abstract String getDescription();

    public abstract String getUpdateLink();

    public static Builder builder() {
        return new $$AutoValue_AppRequirement.Builder();
    }

    public static TypeAdapter<AppRequirement> typeAdapter(Gson gson) {
        return new $AutoValue_AppRequirement.GsonTypeAdapter(gson);
    }

    /**
     * build() fails unless all four setters were called.
     */
    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder os(String value);

        public abstract Builder minBuildNumber(int value);

        public abstract Builder description(String value);

        public abstract Builder updateLink(String value);

        public abstract AppRequirement build();
    }
}
