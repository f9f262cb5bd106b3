/*
 * Parcelable integer rectangle with x and y and a size whose width and height come from the JSON
 * keys w and h. It is read through typeAdapter or built with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Rect implements Parcelable {

    public abstract int getX();

    public abstract int getY();

    @SerializedName("w")
    public abstract int getWidth();

    @SerializedName("h")
    public abstract int getHeight();

    public static Builder builder() {
        return new AutoValue_Rect.Builder();
    }

    public static TypeAdapter<Rect> typeAdapter(final Gson gson) {
        return new AutoValue_Rect.GsonTypeAdapter(gson);
    }

    /**
     * All four values are primitive ints, so build() throws IllegalStateException unless each of
     * the four setters was called.
     */
    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder x(int x);

        public abstract Builder y(int y);

        public abstract Builder width(int width);

        public abstract Builder height(int height);

        public abstract Rect build();
    }
}
