/*
 * Bundles what is known about a clicked search result: issue id, billing id, product type, page
 * id, issue date, edition, article, ressort and search query. All nine values are set in one
 * constructor and read back through getters, and there are no setters. Only the edition and
 * article are annotated non-null, and neither is checked at runtime.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;

import java.util.Date;

public class SearchItemClickedEvent {

    @Nullable
    private final String mIssueId;
    /**
     * Uses a boxed Long so that a missing billing id can be null instead of a default number.
     */
    @Nullable
    private final Long mBillingId;
    @Nullable
    private final Product.Type mProductType;
    /**
     * Unlike the other fields this one is public, so callers can read it directly as well as
     * through getPageId.
     */
    @Nullable
    public final String mPageId;
    @Nullable
    private final Date mIssueDate;
    @NonNull
    private final Edition mEdition;
    @NonNull
    private Article mArticle;
    @Nullable
    private String mRessort;
    @Nullable
    private String mSearchQuery;


    /**
     * Parameter order matters: issueId, billingId, productType, pageId and issueDate come before
     * the required edition and article, then the optional ressort and query.
     */
    public SearchItemClickedEvent(@Nullable String issueId,
                                  @Nullable Long billingId,
                                  @Nullable Product.Type productType,
                                  @Nullable String pageId,
                                  @Nullable Date issueDate,
                                  @NonNull Edition edition,
                                  @NonNull Article article,
                                  @Nullable String ressort,
                                  @Nullable String searchQuery) {
        mIssueId = issueId;
        mBillingId = billingId;
        mProductType = productType;
        mPageId = pageId;
        mIssueDate = issueDate;
        mEdition = edition;
        mArticle = article;
        mRessort = ressort;
        mSearchQuery = searchQuery;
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

    @NonNull
    public Article getArticle() {
        return mArticle;
    }

    @Nullable
    public String getRessort() {
        return mRessort;
    }

    @Nullable
    public String getSearchQuery() {
        return mSearchQuery;
    }
}
