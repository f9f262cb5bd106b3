/*
 * Public immutable value type holding IssueState lists for products and supplements, built through
 * builder() and read or written as JSON through typeAdapter(gson) under the keys "products" and
 * "supplements". Unlike Kiosk it does not implement Parcelable.
 */
package de.jaltara.epaperpdf.model.content;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import de.jaltara.epaperpdf.model.IssueState;

import java.util.List;

@AutoValue
public abstract class KioskWithState {

    /**
     * Each call creates a new adapter with no defaults set, so keys missing from the JSON read as
     * null.
     */
    public static TypeAdapter<KioskWithState> typeAdapter(Gson gson) {
        return new AutoValue_KioskWithState.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_KioskWithState.Builder();
    }

    @Nullable
    public abstract List<IssueState> getProducts();

    @Nullable
    public abstract List<IssueState> getSupplements();

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder products(@Nullable List<IssueState> products);

        public abstract Builder supplements(@Nullable List<IssueState> supplements);

        public abstract KioskWithState build();
    }
}
