/*
 * Immutable bookmark for an article, page or double page, built through its Builder, parcelable
 * for Android and read or written as JSON through the Gson adapter. The hand-written equals and
 * hashCode narrow identity, so path, billing id, number and publication date never affect set or
 * map membership.
 */
package de.jaltara.epaperpdf.model;

import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

@AutoValue
public abstract class Bookmark implements Parcelable {

    /**
     * UNKNOWN lets a bookmark carry a kind outside the three named ones.
     */
    public enum Type {ARTICLE, PAGE, DOUBLEPAGE, UNKNOWN}

    @Nullable
    public abstract Long getBillingId();

    @Nullable
    public abstract String getPath();

    @Nullable
    public abstract String getPublicationDate();

    @Nullable
    public abstract String getIssueId();

    @Nullable
    public abstract Edition getEdition();

    public abstract int getNumber();

    public abstract String getId();

    public abstract Type getBookmarkType();

    @AutoValue.Builder
    public static abstract class Builder {

        public abstract Builder path(String path);

        public abstract Builder publicationDate(String publicationDate);

        public abstract Builder issueId(@Nullable String issueId);

        public abstract Builder billingId(@Nullable Long billingId);

        public abstract Builder number(int number);

        public abstract Builder id(@NonNull String id);

        public abstract Builder bookmarkType(@NonNull Type bookmarkType);

        public abstract Builder edition(@Nullable Edition edition);

        public abstract Bookmark build();
    }


    /**
     * Compares only issue id, edition, id and bookmark type.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Bookmark)) {
            return false;
        }

        Bookmark otherBookmark = (Bookmark) obj;

        // When either side has an issue id or edition, both must match, with null matching only
        // null; e.g. issue "x" against a null issue is unequal even with the same id and type.
        if (getIssueId() != null || getEdition() != null
                || otherBookmark.getIssueId() != null || otherBookmark.getEdition() != null) {
            return nullSafeEquals(getIssueId(), otherBookmark.getIssueId()) &&
                    nullSafeEquals(getEdition(), otherBookmark.getEdition()) &&
                    getId().equals(otherBookmark.getId()) &&
                    getBookmarkType().equals(otherBookmark.getBookmarkType());
        } else {
            return getId().equals(otherBookmark.getId()) && getBookmarkType().equals(otherBookmark.getBookmarkType());
        }
    }

    /**
     * Two nulls count as equal and null against non-null as unequal, so the nullable fields never
     * throw a NullPointerException here.
     */
    private static boolean nullSafeEquals(@Nullable Object a, @Nullable Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * Hashes the same four properties equals uses, so equal bookmarks hash alike. A null issue id
     * or edition leaves the running value unchanged; with both null the result is 31 * (31 * 17 +
     * id hash) + type hash.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = getIssueId() != null ? 31 * result + getIssueId().hashCode() : result;
        result = getEdition() != null ? 31 * result + getEdition().hashCode() : result;
        result = 31 * result + getId().hashCode();
        result = 31 * result + getBookmarkType().hashCode();
        return result;
    }

    /**
     * number, id and bookmarkType are not nullable, so build() throws unless all three were set.
     */
    public static Builder builder() {
        return new AutoValue_Bookmark.Builder();
    }

    /**
     * Gson reads and writes bookmarks through this generated adapter.
     */
    public static TypeAdapter<Bookmark> typeAdapter(Gson gson) {
        return new AutoValue_Bookmark.GsonTypeAdapter(gson);
    }
}
