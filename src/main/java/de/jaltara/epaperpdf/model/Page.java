/*
 * Parcelable value type for one page as read from JSON: id, title, lists of components and shapes,
 * a layout type and share settings, each of which may be null. Gson reads it through typeAdapter,
 * and code can assemble one with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class Page implements Parcelable {
    @Nullable
    public abstract String getId();

    @Nullable
    public abstract String getTitle();

    /**
     * Both lists may be null as well as empty, so callers need to check for null before iterating.
     */
    @Nullable
    public abstract List<Component> getComponents();

    @Nullable
    public abstract List<Shape> getShapes();

    @Nullable
    public abstract PageType getType();

    @Nullable
    public abstract ShareType getShareType();

    @Nullable
    public abstract String getShareUrl();

    public static TypeAdapter<Page> typeAdapter(final Gson gson) {
        return new AutoValue_Page.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Page.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(@Nullable String id);

        public abstract Builder title(@Nullable String title);

        public abstract Builder components(@Nullable List<Component> components);

        public abstract Builder shapes(@Nullable List<Shape> shapes);

        public abstract Builder type(@Nullable PageType type);

        public abstract Builder shareType(@Nullable ShareType shareType);

        public abstract Builder shareUrl(@Nullable String shareUrl);

        public abstract Page build();
    }

    /**
     * Lower-case names let the JSON values singlepage and doublepage map straight to these
     * constants by name; the trailing comma is legal Java.
     */
    public enum PageType {
        singlepage,
        doublepage,
    }

    /**
     * The three share modes, matched to JSON values by constant name; getShareUrl is a separate
     * property and is not tied to any mode here.
     */
    public enum ShareType {
        link,
        pdfpage,
        forbidden
    }
}
