/*
 * Immutable, parcelable pairing of an Article with the context it was bookmarked from: storage
 * path, publication date, issue id, edition and billing id. Instances come from the generated
 * builder.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BookmarkedArticle implements Parcelable {

    /**
     * Article and path are required, so build() fails if either is missing, while the other
     * properties may stay unset as null.
     */
    @NonNull
    public abstract Article getArticle();

    @NonNull
    public abstract String getPath();

    @Nullable
    public abstract String getPublicationDate();

    @Nullable
    public abstract String getIssueId();

    @Nullable
    public abstract Edition getEdition();

    @Nullable
    public abstract Long getBillingId();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder article(@NonNull Article article);

        public abstract Builder path(@NonNull String path);

        public abstract Builder publicationDate(@Nullable String publicationDate);

        public abstract Builder issueId(@Nullable String issueId);

        public abstract Builder edition(@Nullable Edition edition);

        public abstract Builder billingId(@Nullable Long billingId);

        public abstract BookmarkedArticle build();
    }

    public static Builder builder() {
        return new AutoValue_BookmarkedArticle.Builder();
    }

}
