package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

@AutoValue
public abstract class RssResponseModel {

    public static TypeAdapter<RssResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_RssResponseModel.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract String getLogo();

    @Nullable
    public abstract String getDescription();

    @Nullable
    public abstract String getTitle();

    @Nullable
    public abstract RssDate getUpdated();

    @Nullable
    public abstract List<RssItemResponseModel> getEntries();
}
