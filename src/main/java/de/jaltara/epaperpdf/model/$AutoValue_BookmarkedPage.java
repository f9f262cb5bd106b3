/*
 * Holds an immutable bookmarked page with seven properties. page, edition, issueId and pageType
 * are required and rejected when null, billingId and publicationDate may be null, and pageNumber
 * is a plain int. The getters return the stored fields, and toString, equals and hashCode are all
 * derived from every property. The nested Builder gathers values through chained setters, and
 * build reports any required property left unset, pageNumber included, before creating an
 * AutoValue_BookmarkedPage.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

abstract class $AutoValue_BookmarkedPage extends BookmarkedPage {

    private final Page page;
    private final Edition edition;
    private final String issueId;
    private final Long billingId;
    private final String publicationDate;
    private final int pageNumber;
    private final Page.PageType pageType;

    $AutoValue_BookmarkedPage(
            Page page,
            Edition edition,
            String issueId,
            @Nullable Long billingId,
            @Nullable String publicationDate,
            int pageNumber,
            Page.PageType pageType) {
        // Each required reference is checked before it is assigned, and the first null found
        // throws with its name, so a later null is not reported in the same call.
        if (page == null) {
            throw new NullPointerException("Null page");
        }
        this.page = page;
        if (edition == null) {
            throw new NullPointerException("Null edition");
        }
        this.edition = edition;
        if (issueId == null) {
            throw new NullPointerException("Null issueId");
        }
        this.issueId = issueId;
        this.billingId = billingId;
        this.publicationDate = publicationDate;
        // pageNumber is primitive, so any int is accepted here, including 0 or a negative number.
        this.pageNumber = pageNumber;
        if (pageType == null) {
            throw new NullPointerException("Null pageType");
        }
        this.pageType = pageType;
    }

    @NonNull
    @Override
    public Page getPage() {
        return page;
    }

    @NonNull
    @Override
    public Edition getEdition() {
        return edition;
    }

    @NonNull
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
    public String getPublicationDate() {
        return publicationDate;
    }

    /**
     * Returns the stored primitive; at this level there is no unset state.
     */
    @Override
    public int getPageNumber() {
        return pageNumber;
    }

    @NonNull
    @Override
    public Page.PageType getPageType() {
        return pageType;
    }

    @Override
    public String toString() {
        return "BookmarkedPage{"
                + "page=" + page + ", "
                + "edition=" + edition + ", "
                + "issueId=" + issueId + ", "
                + "billingId=" + billingId + ", "
                + "publicationDate=" + publicationDate + ", "
                + "pageNumber=" + pageNumber + ", "
                + "pageType=" + pageType
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BookmarkedPage) {
            BookmarkedPage that = (BookmarkedPage) o;
            // issueId is compared with equals directly because the constructor guarantees it is
            // non-null, unlike billingId and publicationDate, which use the null-safe form.
            return (this.page.equals(that.getPage()))
                    && (this.edition.equals(that.getEdition()))
                    && (this.issueId.equals(that.getIssueId()))
                    && ((this.billingId == null) ? (that.getBillingId() == null) : this.billingId.equals(that.getBillingId()))
                    && ((this.publicationDate == null) ? (that.getPublicationDate() == null) : this.publicationDate.equals(that.getPublicationDate()))
                    && (this.pageNumber == that.getPageNumber())
                    && (this.pageType.equals(that.getPageType()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= page.hashCode();
        h$ *= 1000003;
        h$ ^= edition.hashCode();
        h$ *= 1000003;
        h$ ^= issueId.hashCode();
        h$ *= 1000003;
        h$ ^= (billingId == null) ? 0 : billingId.hashCode();
        h$ *= 1000003;
        h$ ^= (publicationDate == null) ? 0 : publicationDate.hashCode();
        h$ *= 1000003;
        // The int is XOR-ed in as its own value, which is the same as Integer.hashCode.
        h$ ^= pageNumber;
        h$ *= 1000003;
        h$ ^= pageType.hashCode();
        return h$;
    }

    /**
     * Fields start unset and the setters overwrite them, so the last call for each property wins.
     */
    static final class Builder extends BookmarkedPage.Builder {
        private Page page;
        private Edition edition;
        private String issueId;
        private Long billingId;
        private String publicationDate;
        /**
         * This is boxed so that null can mean "not yet set"; that lets build require pageNumber
         * even though 0 is a valid value.
         */
        private Integer pageNumber;
        private Page.PageType pageType;
        Builder() {
        }
        @Override
        public BookmarkedPage.Builder page(Page page) {
            if (page == null) {
                throw new NullPointerException("Null page");
            }
            this.page = page;
            return this;
        }
        @Override
        public BookmarkedPage.Builder edition(Edition edition) {
            if (edition == null) {
                throw new NullPointerException("Null edition");
            }
            this.edition = edition;
            return this;
        }
        @Override
        public BookmarkedPage.Builder issueId(String issueId) {
            if (issueId == null) {
                throw new NullPointerException("Null issueId");
            }
            this.issueId = issueId;
            return this;
        }
        @Override
        public BookmarkedPage.Builder billingId(@Nullable Long billingId) {
            this.billingId = billingId;
            return this;
        }
        @Override
        public BookmarkedPage.Builder publicationDate(@Nullable String publicationDate) {
            this.publicationDate = publicationDate;
            return this;
        }
        @Override
        public BookmarkedPage.Builder pageNumber(int pageNumber) {
            // Autoboxing the int marks pageNumber as set.
            this.pageNumber = pageNumber;
            return this;
        }
        @Override
        public BookmarkedPage.Builder pageType(Page.PageType pageType) {
            if (pageType == null) {
                throw new NullPointerException("Null pageType");
            }
            this.pageType = pageType;
            return this;
        }
        @Override
        public BookmarkedPage build() {
            // Names every missing required property at once; a builder given only page and edition
            // fails with "Missing required properties: issueId pageNumber pageType".
            String missing = "";
            if (this.page == null) {
                missing += " page";
            }
            if (this.edition == null) {
                missing += " edition";
            }
            if (this.issueId == null) {
                missing += " issueId";
            }
            if (this.pageNumber == null) {
                missing += " pageNumber";
            }
            if (this.pageType == null) {
                missing += " pageType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // this.pageNumber is unboxed here, and the check above guarantees it is not null.
            return new AutoValue_BookmarkedPage(
                    this.page,
                    this.edition,
                    this.issueId,
                    this.billingId,
                    this.publicationDate,
                    this.pageNumber,
                    this.pageType);
        }
    }

}
