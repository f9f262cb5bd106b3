/*
 * Declares an immutable billing entry with a date, description, name, integer price and numeric
 * id, built either through the nested builder or from JSON through the adapter that typeAdapter
 * returns.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.Date;

@AutoValue
public abstract class BillingIssue {
    @NonNull
    public abstract Date getDate();

    @NonNull
    public abstract String getDescription();

    @NonNull
    public abstract String getName();

    /**
     * price and id are primitives, so they can never be null, unlike the three annotated reference
     * properties.
     */
    public abstract int getPrice();

    public abstract long getId();

    public static TypeAdapter<BillingIssue> typeAdapter(Gson gson) {
        return new AutoValue_BillingIssue.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_BillingIssue.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder date(Date date);

        public abstract Builder description(String description);

        public abstract Builder name(String name);

        public abstract Builder price(int price);

        public abstract Builder id(long id);

        public abstract BillingIssue build();
    }
}
