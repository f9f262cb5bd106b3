/*
 * Holds one search hit as an immutable set of references: the article with its issue, page, date,
 * edition, product type, billing id and ressort, where only the edition is marked as always
 * present.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.Date;

public class SearchArticle {

    @Nullable
    private final String mIssueId;

    /**
     * Boxed Long so that a missing billing id can be null.
     */
    @Nullable
    private final Long mBillingId;

    @Nullable
    private final Product.Type mProductType;

    @Nullable
    private final String mPageId;

    @Nullable
    private final Date mIssueDate;

    @NonNull
    private final Edition mEdition;

    @Nullable
    private final Article mArticle;

    @Nullable
    private final String mRessort;

    /**
     * Stores each argument as given, without checks or copies; the getters return these same
     * references, so the Date object is shared with the caller.
     */
    public SearchArticle(@Nullable String issueId,
                         @Nullable Long billingId,
                         @Nullable Product.Type productType,
                         @Nullable String pageId,
                         @Nullable Date issueDate,
                         @NonNull Edition edition,
                         @Nullable Article article,
                         @Nullable String ressort) {
        mIssueId = issueId;
        mBillingId = billingId;
        mProductType = productType;
        mPageId = pageId;
        mIssueDate = issueDate;
        mEdition = edition;
        mArticle = article;
        mRessort = ressort;
    }

    @Nullable
    public String getIssueId() {
        return mIssueId;
    }

    @Nullable
    public Long getBillingId() {
        return mBillingId;
    }

    @Nullable
    public Product.Type getProductType() {
        return mProductType;
    }

    @Nullable
    public String getPageId() {
        return mPageId;
    }

    @Nullable
    public Date getIssueDate() {
        return mIssueDate;
    }

    @NonNull
    public Edition getEdition() {
        return mEdition;
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Nullable
    public String getRessort() {
        return mRessort;
    }

}
