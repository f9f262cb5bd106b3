/*
 * Abstract value type for a request that names one issue by its Long id. Instances are made
 * through the static builder, and JSON conversion uses the Gson adapter returned by typeAdapter.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsumeIssueRequestModel {

    public static ConsumeIssueRequestModel.Builder builder() {
        // Returns a fresh builder each call; issueId has to be set through it before build.
        return new $AutoValue_ConsumeIssueRequestModel.Builder();
    }

    /**
     * Gives Gson the nested adapter for this type, built around the caller's Gson instance.
     */
    public static TypeAdapter<ConsumeIssueRequestModel> typeAdapter(Gson gson) {
        return new AutoValue_ConsumeIssueRequestModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract Long getIssueId();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder issueId(Long issueId);

        public abstract ConsumeIssueRequestModel build();
    }
}
