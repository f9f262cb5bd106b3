/*
 * Parcelable pair of a page id and its page type, both marked NonNull. Unlike the JSON-backed
 * models it has no Gson adapter and is made through builder().
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PageIdsWithType implements Parcelable {
    @NonNull
    public abstract String getId();

    @NonNull
    public abstract Page.PageType getType();

    public static Builder builder() {
        return new AutoValue_PageIdsWithType.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {
        public abstract Builder id(@NonNull String id);

        public abstract Builder type(@NonNull Page.PageType type);

        public abstract PageIdsWithType build();
    }
}
