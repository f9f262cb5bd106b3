/*
 * Public immutable value type for a kiosk's product and supplement lists, created through
 * builder() or read from JSON through typeAdapter(gson), and parcelable through its concrete
 * subclass.
 */
package de.jaltara.epaperpdf.model.content;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import de.jaltara.epaperpdf.model.Product;

import java.util.List;

@AutoValue
public abstract class Kiosk implements Parcelable {

    /**
     * Returns a new adapter on each call, with no defaults set, that reads and writes the keys
     * "issues" and "addOns".
     */
    public static TypeAdapter<Kiosk> typeAdapter(Gson gson) {
        return new $AutoValue_Kiosk.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $$AutoValue_Kiosk.Builder();
    }

    /**
     * The JSON key is "issues", not "products"; the adapter writes and matches the same name.
     */
    @Nullable
    @SerializedName("issues")
    public abstract List<Product> getProducts();

    @Nullable
    @SerializedName("addOns")
    public abstract List<Product> getSupplements();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder products(@Nullable List<Product> products);

        public abstract Builder supplements(@Nullable List<Product> supplements);

        public abstract Kiosk build();
    }
}
