/*
 * Parcelable integer point with x and y, read from JSON through typeAdapter or built with
 * builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class PolyObject implements Parcelable {
    public abstract int getX();

    public abstract int getY();

    public static Builder builder() {
        return new AutoValue_PolyObject.Builder();
    }

    public static TypeAdapter<PolyObject> typeAdapter(final Gson gson) {
        return new AutoValue_PolyObject.GsonTypeAdapter(gson);
    }

    /**
     * Both coordinates are primitive ints, so the generated build() throws IllegalStateException
     * unless both x and y were set.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder x(int x);

        public abstract Builder y(int y);

        public abstract PolyObject build();
    }
}
