/*
 * Declares the public Parcelable shape of a drawer child entry: three nullable string properties
 * and a fluent builder.
 */
package de.jaltara.epaperpdf.item;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class DrawerChildItem implements Parcelable {

    @Nullable
    public abstract String getImagePath();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract String getId();

    /**
     * Each call returns a fresh concrete builder, so builders are not shared between items.
     */
    public static Builder builder() {
        return new $AutoValue_DrawerChildItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder imagePath(@Nullable String imagePath);

        public abstract Builder title(@Nullable String title);

        public abstract Builder id(@Nullable String id);

        public abstract DrawerChildItem build();
    }
}
