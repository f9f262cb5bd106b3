/*
 * Defines the public shape of one feed entry, where id, title, summary, published and category are
 * required and image, linkJson and linkAmp may be null, with builder() and typeAdapter(gson) as
 * the ways to create an instance by hand or from JSON.
 */
package de.jaltara.epaperpdf.model.rss;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class RssItem {

    /**
     * Never null on any instance, since construction rejects a null id; the same holds for title,
     * summary, published and category.
     */
    public abstract String getId();

    public abstract String getTitle();

    public abstract String getSummary();

    @Nullable
    public abstract String getImage();

    @Nullable
    public abstract String getLinkJson();

    @Nullable
    public abstract String getLinkAmp();

    public abstract String getPublished();

    public abstract String getCategory();

    public static Builder builder() {
        return new $AutoValue_RssItem.Builder();
    }

    public static TypeAdapter<RssItem> typeAdapter(Gson gson) {
        return new AutoValue_RssItem.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(String id);

        public abstract Builder title(String title);

        public abstract Builder summary(String summary);

        public abstract Builder image(@Nullable String image);

        public abstract Builder linkJson(String linkJson);

        public abstract Builder linkAmp(String linkAmp);

        public abstract Builder published(String published);

        public abstract Builder category(String category);

        public abstract RssItem build();
    }
}
