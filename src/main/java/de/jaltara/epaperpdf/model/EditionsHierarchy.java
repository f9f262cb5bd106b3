/*
 * Immutable, parcelable named group of editions, created through create() or read from JSON.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class EditionsHierarchy implements Parcelable {


    @NonNull
    public abstract String getGroupName();

    /**
     * Entries are plain strings rather than Edition objects.
     */
    @NonNull
    public abstract List<String> getGroupEditions();

    /**
     * Both arguments must be non-null; the generated constructor throws a NullPointerException on
     * null.
     */
    @NonNull
    public static EditionsHierarchy create(@NonNull String groupName, @NonNull List<String>  editions) {
        return new AutoValue_EditionsHierarchy(groupName, editions);
    }

    public static TypeAdapter<EditionsHierarchy> typeAdapter(Gson gson) {
        return new AutoValue_EditionsHierarchy.GsonTypeAdapter(gson);
    }
}
