/*
 * Parcelable pair of optional left and right PagePart values, read from JSON through typeAdapter
 * or built with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Pages implements Parcelable {
    /**
     * Either side may be null, so callers must check each one on its own.
     */
    @Nullable
    public abstract PagePart getLeft();

    @Nullable
    public abstract PagePart getRight();

    public static TypeAdapter<Pages> typeAdapter(final Gson gson) {
        return new AutoValue_Pages.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new AutoValue_Pages.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder left(@Nullable PagePart left);

        public abstract Builder right(@Nullable PagePart right);

        public abstract Pages build();

    }
}
