package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class EditionResponseModel {

    public static TypeAdapter<EditionResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_EditionResponseModel.GsonTypeAdapter(gson);
    }

    @NonNull
    public abstract String getId();

    @NonNull
    public abstract String getName();
}
