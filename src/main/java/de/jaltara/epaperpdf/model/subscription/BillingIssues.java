/*
 * Wraps a non-null list of BillingIssue values, so a whole list can be built with a builder or
 * read from and written to JSON through the adapter that typeAdapter returns.
 */
package de.jaltara.epaperpdf.model.subscription;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class BillingIssues {
    @NonNull
    public abstract List<BillingIssue> getIssues();

    public static TypeAdapter<BillingIssues> typeAdapter(Gson gson) {
        return new AutoValue_BillingIssues.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_BillingIssues.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder issues(List<BillingIssue> issues);

        public abstract BillingIssues build();
    }
}
