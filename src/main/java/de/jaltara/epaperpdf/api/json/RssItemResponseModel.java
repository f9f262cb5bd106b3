package de.jaltara.epaperpdf.api.json;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RssItemResponseModel {

    public static TypeAdapter<RssItemResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_RssItemResponseModel.GsonTypeAdapter(gson);
    }

    public abstract String getId();

    public abstract String getTitle();

    public abstract String getSummary();

    @Nullable
    public abstract String getImage();

    public abstract String getLink();

    public abstract String getLinkJson();

    public abstract String getPublished();

    public abstract String getCategory();
}
