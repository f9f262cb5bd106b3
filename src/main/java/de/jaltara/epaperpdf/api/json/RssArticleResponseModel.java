package de.jaltara.epaperpdf.api.json;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import de.jaltara.epaperpdf.model.Media;

import java.util.ArrayList;

@AutoValue
public abstract class RssArticleResponseModel {

    public static TypeAdapter<RssArticleResponseModel> typeAdapter(Gson gson) {
        return new AutoValue_RssArticleResponseModel.GsonTypeAdapter(gson);
    }

    @Nullable
    public abstract ArrayList<Media> getMedia();

    @NonNull
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getContent();
}
