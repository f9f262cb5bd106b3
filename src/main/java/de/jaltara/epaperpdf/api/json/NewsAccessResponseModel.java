package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class NewsAccessResponseModel {

    public static TypeAdapter<NewsAccessResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_NewsAccessResponseModel.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract Boolean getAccess();
}
