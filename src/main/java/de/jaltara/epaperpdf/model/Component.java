/*
 * Immutable, parcelable node of an issue's content tree: a single or double page, article or ad,
 * with its ressort, download URLs, kicker and title. A component can hold child components and
 * pages, so trees nest; instances come from the builder or from JSON through the Gson adapter.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@AutoValue
public abstract class Component implements Parcelable {

    /**
     * Gson matches enum values by constant name, so JSON must use these exact spellings such as
     * "singlePage"; an unrecognized value reads as null, which getType allows.
     */
    public enum Type {singlePage, doublePage, article, ad, unknown}

    @Nullable
    public abstract String getId();

    @Nullable
    public abstract Type getType();

    @Nullable
    public abstract String getRessort();

    @Nullable
    public abstract String getUrl();

    /**
     * Read from the JSON key "tar" instead of the property name.
     */
    @SerializedName("tar")
    @Nullable
    public abstract String getTarRelativeUrl();

    @Nullable
    public abstract String getKicker();

    @Nullable
    public abstract String getTitle();

    /**
     * Children are Components themselves, so walking the tree means recursing through this list;
     * null when there are none.
     */
    @Nullable
    public abstract ArrayList<Component> getComponents();

    @Nullable
    public abstract Pages getPages();

    /**
     * Primitive and not nullable, so build() fails unless standalone was set on the builder.
     */
    public abstract boolean isStandalone();

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder id(@Nullable String id);

        public abstract Builder type(@Nullable Type type);

        public abstract Builder ressort(@Nullable String ressort);

        public abstract Builder url(@Nullable String url);

        public abstract Builder tarRelativeUrl(@Nullable String tarRelativeUrl);

        public abstract Builder kicker(@Nullable String kicker);

        public abstract Builder title(@Nullable String title);

        public abstract Builder components(@Nullable ArrayList<Component> components);

        public abstract Builder pages(@Nullable Pages pages);

        public abstract Builder standalone(boolean standalone);

        public abstract Component build();
    }

    public static Builder builder() {
        return new AutoValue_Component.Builder();
    }

    public static TypeAdapter<Component> typeAdapter(Gson gson) {
        return new AutoValue_Component.GsonTypeAdapter(gson);
    }
}
