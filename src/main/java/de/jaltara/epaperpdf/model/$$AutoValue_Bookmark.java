/*
 * Holds an immutable bookmark record of eight properties behind the abstract Bookmark getters,
 * with a Builder that gathers values and passes them to AutoValue_Bookmark. id and bookmarkType
 * must be non-null, and this is checked both in the constructor and in their builder setters.
 * number is a required int. The remaining five properties, issueId, billingId, edition, path and
 * publicationDate, may stay null.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

abstract class $$AutoValue_Bookmark extends Bookmark {

    private final String issueId;
    /**
     * A boxed Long, so an absent billing id is null rather than 0.
     */
    private final Long billingId;
    private final Edition edition;
    private final String id;
    private final Bookmark.Type bookmarkType;
    private final String path;
    private final String publicationDate;
    private final int number;
    
    /**
     * The null checks run in parameter order, so when both id and bookmarkType are null the
     * exception names id. The edition object is stored by reference.
     */
    $$AutoValue_Bookmark(
            @Nullable String issueId,
            @Nullable Long billingId,
            @Nullable Edition edition,
            String id,
            Bookmark.Type bookmarkType,
            @Nullable String path,
            @Nullable String publicationDate,
            int number) {
        this.issueId = issueId;
        this.billingId = billingId;
        this.edition = edition;
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (bookmarkType == null) {
            throw new NullPointerException("Null bookmarkType");
        }
        this.bookmarkType = bookmarkType;
        this.path = path;
        this.publicationDate = publicationDate;
        this.number = number;
    }

    @Nullable
    @Override
    public String getIssueId() {
        return issueId;
    }

    @Nullable
    @Override
    public Long getBillingId() {
        return billingId;
    }

    @Nullable
    @Override
    public Edition getEdition() {
        return edition;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Bookmark.Type getBookmarkType() {
        return bookmarkType;
    }

    @Nullable
    @Override
    public String getPath() {
        return path;
    }

    @Nullable
    @Override
    public String getPublicationDate() {
        return publicationDate;
    }

    @Override
    public int getNumber() {
        return number;
    }

    @Override
    public String toString() {
        // Lists all eight properties in declaration order; null values print as null, and edition
        // is shown through its own toString.
        return "Bookmark{"
                + "issueId=" + issueId + ", "
                + "billingId=" + billingId + ", "
                + "edition=" + edition + ", "
                + "id=" + id + ", "
                + "bookmarkType=" + bookmarkType + ", "
                + "path=" + path + ", "
                + "publicationDate=" + publicationDate + ", "
                + "number=" + number
                + "}";
    }


    /**
     * Setters return this for chaining and overwrite earlier values. Only the id and bookmarkType
     * setters validate anything before build().
     */
    static final class Builder extends Bookmark.Builder {
        private String issueId;
        private Long billingId;
        private Edition edition;
        private String id;
        private Bookmark.Type bookmarkType;
        private String path;
        private String publicationDate;
        /**
         * An Integer rather than an int, so that build() can tell an unset number from 0.
         */
        private Integer number;
        Builder() {
        }
        @Override
        public Bookmark.Builder issueId(@Nullable String issueId) {
            this.issueId = issueId;
            return this;
        }
        @Override
        public Bookmark.Builder billingId(@Nullable Long billingId) {
            this.billingId = billingId;
            return this;
        }
        @Override
        public Bookmark.Builder edition(@Nullable Edition edition) {
            this.edition = edition;
            return this;
        }
        @Override
        public Bookmark.Builder id(String id) {
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }
        @Override
        public Bookmark.Builder bookmarkType(Bookmark.Type bookmarkType) {
            if (bookmarkType == null) {
                throw new NullPointerException("Null bookmarkType");
            }
            this.bookmarkType = bookmarkType;
            return this;
        }
        @Override
        public Bookmark.Builder path(@Nullable String path) {
            this.path = path;
            return this;
        }
        @Override
        public Bookmark.Builder publicationDate(@Nullable String publicationDate) {
            this.publicationDate = publicationDate;
            return this;
        }
        @Override
        public Bookmark.Builder number(int number) {
            this.number = number;
            return this;
        }
        @Override
        public Bookmark build() {
            // Gathers all missing names before throwing. For example, a builder with only id set
            // fails with "Missing required properties: bookmarkType number". number is unboxed
            // when passed on, which cannot throw after this check.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.bookmarkType == null) {
                missing += " bookmarkType";
            }
            if (this.number == null) {
                missing += " number";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new AutoValue_Bookmark(
                    this.issueId,
                    this.billingId,
                    this.edition,
                    this.id,
                    this.bookmarkType,
                    this.path,
                    this.publicationDate,
                    this.number);
        }
    }

}
