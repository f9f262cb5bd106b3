/*
 * Immutable article with its text content, metadata, media and sharing rules. It is built with
 * builder(), which presets counts and share type. It is parsed from JSON with typeAdapter(gson),
 * where @SerializedName maps keys such as author and media onto the plural getters. It is passed
 * as a Parcelable.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@AutoValue
public abstract class Article implements Parcelable {

    /**
     * Tells how an article may be shared. The default from builder() is forbidden.
     */
    public enum ShareType {
        link,
        text,
        forbidden
    }

    @NonNull
    public abstract String getId();

    @Nullable
    public abstract String getTitle();

    @SerializedName("author")
    @Nullable
    public abstract List<String> getAuthors();

    @Nullable
    public abstract String getTeaser();

    @Nullable
    public abstract String getKicker();

    /**
     * A primitive int, so a missing count cannot be null. builder() presets it to 0.
     */
    @SerializedName("wordcount")
    public abstract int getWordCount();

    @SerializedName("charcount")
    public abstract int getCharCount();

    @Nullable
    public abstract String getShareUrl();

    @Nullable
    @Deprecated
    public abstract String getDateline();

    public abstract String getContent();

    @Nullable
    public abstract String getStyle();

    @Nullable
    @Deprecated
    public abstract String getLeadText();

    /**
     * Declared as ArrayList rather than List, so callers receive the concrete type.
     */
    @SerializedName("media")
    @Nullable
    public abstract ArrayList<Media> getMedias();

    public abstract ShareType getShareType();

    /**
     * Presets wordCount 0, charCount 0 and shareType forbidden. After these, only id and content
     * still have to be set before build() succeeds, since every other property is nullable.
     */
    public static Builder builder() {
        return new $$AutoValue_Article.Builder()
                .wordCount(0)
                .charCount(0)
                .shareType(ShareType.forbidden);
    }

    public static TypeAdapter<Article> typeAdapter(Gson gson) {
        return new $AutoValue_Article.GsonTypeAdapter(gson);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String value);

        public abstract Builder title(@Nullable String value);

        public abstract Builder authors(@Nullable List<String> value);

        public abstract Builder teaser(@Nullable String value);

        public abstract Builder wordCount(int value);

        public abstract Builder charCount(int value);

        public abstract Builder kicker(@Nullable String value);

        public abstract Builder dateline(@Nullable String value);

        public abstract Builder content(String value);

        public abstract Builder style(@Nullable String value);

        public abstract Builder leadText(@Nullable String value);

        public abstract Builder medias(@Nullable ArrayList<Media> value);

        /**
         * @see ShareType
         */
        public abstract Builder shareType(ShareType value);

        /**
         * URL to share this article.
         *
         * @param value url to share. May be null.
         * @return A reference to this builder
         */
        public abstract Builder shareUrl(@Nullable String value);

        public abstract Article build();
    }

}
