/*
 * Holds an immutable bookmarked article in six final fields that are set once by the constructor,
 * returned by the getters, and all used by toString, equals and hashCode. article and path are
 * required and rejected when null, both here and in the nested Builder's setters, while issueId,
 * billingId, edition and publicationDate may be null. The Builder collects values through chained
 * setters, and build checks that both required values were set before creating an
 * AutoValue_BookmarkedArticle.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_BookmarkedArticle extends BookmarkedArticle {

    private final Article article;
    private final String path;
    private final String issueId;
    private final Long billingId;
    private final Edition edition;
    private final String publicationDate;

    $AutoValue_BookmarkedArticle(
            Article article,
            String path,
            @Nullable String issueId,
            @Nullable Long billingId,
            @Nullable Edition edition,
            @Nullable String publicationDate) {
        // Required values fail fast with a NullPointerException naming the property; the four
        // optional values are stored as given, null included.
        if (article == null) {
            throw new NullPointerException("Null article");
        }
        this.article = article;
        if (path == null) {
            throw new NullPointerException("Null path");
        }
        this.path = path;
        this.issueId = issueId;
        this.billingId = billingId;
        this.edition = edition;
        this.publicationDate = publicationDate;
    }

    /**
     * This never returns null, because the constructor rejects a null article.
     */
    @NonNull
    @Override
    public Article getArticle() {
        return article;
    }

    @NonNull
    @Override
    public String getPath() {
        return path;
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

    @Nullable
    @Override
    public String getPublicationDate() {
        return publicationDate;
    }

    /**
     * Nested values are rendered through their own toString, and null optionals print as the text
     * null.
     */
    @Override
    public String toString() {
        return "BookmarkedArticle{"
                + "article=" + article + ", "
                + "path=" + path + ", "
                + "issueId=" + issueId + ", "
                + "billingId=" + billingId + ", "
                + "edition=" + edition + ", "
                + "publicationDate=" + publicationDate
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares against any BookmarkedArticle through its getters, so two different
        // implementations holding the same values count as equal.
        if (o instanceof BookmarkedArticle) {
            BookmarkedArticle that = (BookmarkedArticle) o;
            // Required fields are compared directly; each optional field counts as equal when both
            // sides are null or when equals holds.
            return (this.article.equals(that.getArticle()))
                    && (this.path.equals(that.getPath()))
                    && ((this.issueId == null) ? (that.getIssueId() == null) : this.issueId.equals(that.getIssueId()))
                    && ((this.billingId == null) ? (that.getBillingId() == null) : this.billingId.equals(that.getBillingId()))
                    && ((this.edition == null) ? (that.getEdition() == null) : this.edition.equals(that.getEdition()))
                    && ((this.publicationDate == null) ? (that.getPublicationDate() == null) : this.publicationDate.equals(that.getPublicationDate()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn by multiplying by 1000003 and then XOR-ing in the field's hash,
        // with null contributing 0. With all optionals null, the result is ((1*1000003 ^
        // article)*1000003 ^ path), followed by four more multiplications that XOR in 0. This
        // matches equals, which uses the same fields and the same null rule.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= article.hashCode();
        h$ *= 1000003;
        h$ ^= path.hashCode();
        h$ *= 1000003;
        h$ ^= (issueId == null) ? 0 : issueId.hashCode();
        h$ *= 1000003;
        h$ ^= (billingId == null) ? 0 : billingId.hashCode();
        h$ *= 1000003;
        h$ ^= (edition == null) ? 0 : edition.hashCode();
        h$ *= 1000003;
        h$ ^= (publicationDate == null) ? 0 : publicationDate.hashCode();
        return h$;
    }

    /**
     * All fields start null and the setters overwrite them, so calling a setter twice keeps the
     * last value.
     */
    static final class Builder extends BookmarkedArticle.Builder {
        private Article article;
        private String path;
        private String issueId;
        private Long billingId;
        private Edition edition;
        private String publicationDate;
        Builder() {
        }
        @Override
        public BookmarkedArticle.Builder article(Article article) {
            // Rejecting null at set time lets build treat null as meaning the value was never set.
            if (article == null) {
                throw new NullPointerException("Null article");
            }
            this.article = article;
            return this;
        }
        @Override
        public BookmarkedArticle.Builder path(String path) {
            if (path == null) {
                throw new NullPointerException("Null path");
            }
            this.path = path;
            return this;
        }
        @Override
        public BookmarkedArticle.Builder issueId(@Nullable String issueId) {
            this.issueId = issueId;
            return this;
        }
        @Override
        public BookmarkedArticle.Builder billingId(@Nullable Long billingId) {
            this.billingId = billingId;
            return this;
        }
        @Override
        public BookmarkedArticle.Builder edition(@Nullable Edition edition) {
            this.edition = edition;
            return this;
        }
        @Override
        public BookmarkedArticle.Builder publicationDate(@Nullable String publicationDate) {
            this.publicationDate = publicationDate;
            return this;
        }
        @Override
        public BookmarkedArticle build() {
            // Collects every missing required name before throwing; a builder with neither set
            // fails with "Missing required properties: article path".
            String missing = "";
            if (this.article == null) {
                missing += " article";
            }
            if (this.path == null) {
                missing += " path";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Optional values that were never set are passed on as null.
            return new AutoValue_BookmarkedArticle(
                    this.article,
                    this.path,
                    this.issueId,
                    this.billingId,
                    this.edition,
                    this.publicationDate);
        }
    }

}
