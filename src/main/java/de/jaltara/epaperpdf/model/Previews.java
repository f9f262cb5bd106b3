/*
 * Parcelable pair of preview images, a thumbnail under the JSON key i-tn and a low-resolution
 * image under i-lowRes. It is read through typeAdapter or built with builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class Previews implements Parcelable {

    public static Builder builder() {
        return new AutoValue_Previews.Builder();
    }

    public static TypeAdapter<Previews> typeAdapter(final Gson gson) {
        return new AutoValue_Previews.GsonTypeAdapter(gson);
    }

    /**
     * Neither getter is marked Nullable, so AutoValue rejects null for either one when building.
     */
    @SerializedName("i-tn")
    public abstract Preview getTumbnail();

    @SerializedName("i-lowRes")
    public abstract Preview getLowResolution();

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder tumbnail(Preview preview);

        public abstract Builder lowResolution(Preview preview);

        public abstract Previews build();
    }
}
