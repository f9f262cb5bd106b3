/*
 * Carries a parsed jsoup Document together with the article URL and the issue, edition and article
 * ids it belongs to. All five values are fixed at construction and exposed through getters.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import org.jsoup.nodes.Document;

public class OnArticleDocumentReady
{
    @Nullable
    private final String mArticleUrl;
    /**
     * This is the only field declared non-null, and the constructor stores it unchecked, so
     * callers must supply a real Document.
     */
    @NonNull
    private final Document mDocument;
    @Nullable
    private final String mIssueId;
    @Nullable
    private final String mEditionId;
    @Nullable
    private final String mArticleId;

    /**
     * Stores the arguments in order; the URL and all three id strings may be null.
     */
    public OnArticleDocumentReady(@Nullable String articleUrl, @NonNull Document document, @Nullable String issueId, @Nullable String editionId, @Nullable String articleId)
    {
        mArticleUrl = articleUrl;
        mDocument = document;
        mIssueId = issueId;
        mEditionId = editionId;
        mArticleId = articleId;
    }

    @Nullable
    public String getArticleUrl()
    {
        return mArticleUrl;
    }

    @NonNull
    public Document getDocument()
    {
        return mDocument;
    }

    @Nullable
    public String getIssueId()
    {
        return mIssueId;
    }

    @Nullable
    public String getEditionId()
    {
        return mEditionId;
    }

    @Nullable
    public String getArticleId()
    {
        return mArticleId;
    }
}
