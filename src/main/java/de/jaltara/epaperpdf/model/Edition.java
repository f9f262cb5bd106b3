/*
 * Immutable, parcelable edition with a required id, display name, first month and notification
 * topic, built through its builder or read from JSON. A static helper finds an edition's position
 * in a list by id, and toString gives the display name.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class Edition implements Parcelable {

    @NonNull
    public abstract String getId();

    /**
     * Read from the JSON key "displayName".
     */
    @SerializedName("displayName")
    @Nullable
    public abstract String getName();

    @Nullable
    public abstract String getFirstMonth();

    @Nullable
    public abstract String getNotificationTopic();

    /**
     * The setters carry no nullability annotations, but id is the only property build() requires.
     */
    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder name(String name);

        public abstract Builder firstMonth(String firstMonth);

        public abstract Builder id(String id);

        public abstract Builder notificationTopic(String notificationTopic);

        public abstract Edition build();
    }

    public static Builder builder() {
        return new AutoValue_Edition.Builder();
    }

    public static TypeAdapter<Edition> typeAdapter(Gson gson) {
        return new AutoValue_Edition.GsonTypeAdapter(gson);
    }

    /**
     * @param editionId     id of the edition to look for
     * @param editionsOfNow list of editions to search
     * @return index of the edition in the list or -1 if it is not found
     */
    public static int indexOfEditionIdInList(@Nullable String editionId, @Nullable List<Edition> editionsOfNow) {
        // A null or empty id, or a null or empty list, gives -1 without scanning.
        if (TextUtils.isEmpty(editionId) || editionsOfNow == null || editionsOfNow.isEmpty()) {
            return -1;
        }
        for (int i = 0; i < editionsOfNow.size(); i++) {
            Edition edition = editionsOfNow.get(i);
            // The first match wins: in a list with ids a, b, a, looking for a returns 0. The
            // comparison is case-sensitive.
            if (edition.getId().equals(editionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Returns the display name, which may be null since that property is nullable.
     */
    @Override
    public String toString() {
        return getName();
    }
}
