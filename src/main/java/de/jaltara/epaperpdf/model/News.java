/*
 * Parcelable value type for one news entry read from JSON: a url, an optional suffix, a proxy url
 * under the JSON key proxyurl, and a list of categories.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;

@AutoValue
public abstract class News implements Parcelable {
    @NonNull
    public abstract String getUrl();

    @Nullable
    public abstract String getSuffix();

    @NonNull
    @SerializedName("proxyurl")
    public abstract String getProxyUrl();

    @NonNull
    public abstract List<Category> getCategories();

    /**
     * When the JSON has no categories key, the adapter fills in an empty list, so getCategories
     * keeps its NonNull promise.
     */
    public static TypeAdapter<News> typeAdapter(final Gson gson) {
        return new AutoValue_News.GsonTypeAdapter(gson)
                .setDefaultCategories(Collections.<Category>emptyList());
    }

}
