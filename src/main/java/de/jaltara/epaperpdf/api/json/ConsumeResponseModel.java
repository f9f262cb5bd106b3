/*
 * Abstract value type describing a consumed issue's app, edition, optional name, SuseDate date,
 * type and description, read from JSON through the adapter returned by typeAdapter. It offers no
 * builder, so instances come from that adapter.
 */
package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class ConsumeResponseModel {

    public static TypeAdapter<ConsumeResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_ConsumeResponseModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getAppName();

    @NonNull
    public abstract String getEditionName();

    /**
     * The only getter marked nullable; every other field is declared non-null.
     */
    @Nullable
    public abstract String getName();

    @NonNull
    public abstract SuseDate getDate();

    @NonNull
    public abstract String getType();

    @NonNull
    public abstract String getDescription();
}
