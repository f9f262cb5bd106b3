/*
 * Immutable, parcelable record of a bookmarked Page with its issue id, edition, page type, page
 * number and optional billing id and publication date, created through the generated builder.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BookmarkedPage implements Parcelable {

    @NonNull
    public abstract Page getPage();

    @NonNull
    public abstract String getIssueId();

    @NonNull
    public abstract Edition getEdition();

    /**
     * Unlike BookmarkedArticle, issue id, edition and page type are required here, so build()
     * fails unless these, the page and the page number are all set.
     */
    @NonNull
    public abstract Page.PageType getPageType();

    @Nullable
    public abstract Long getBillingId();

    public abstract int getPageNumber();

    @Nullable
    public abstract String getPublicationDate();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder page(@NonNull Page page);

        public abstract Builder pageNumber(int pageNumber);

        public abstract Builder issueId(@NonNull String issueId);

        public abstract Builder edition(@NonNull Edition edition);

        public abstract Builder pageType(@NonNull Page.PageType pageType);

        public abstract Builder billingId(@Nullable Long billingId);

        public abstract Builder publicationDate(@Nullable String publicationDate);

        public abstract BookmarkedPage build();
    }

    public static Builder builder() {
        return new AutoValue_BookmarkedPage.Builder();
    }

}
