/*
 * Plain immutable holder of a ressort, page id and article id, each possibly null, tied to one
 * clickable area.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

public class ClickArea {

    @Nullable
    private final String mRessort;

    @Nullable
    private final String mPageId;

    @Nullable
    private final String mArticleId;

    /**
     * Leaves all three values null.
     */
    private ClickArea() {
        mRessort = null;
        mPageId = null;
        mArticleId = null;
    }

    public ClickArea(@Nullable String ressort, @Nullable String pageId, @Nullable String articleId) {
        mRessort = ressort;
        mPageId = pageId;
        mArticleId = articleId;
    }

    @Nullable
    public String getRessort() {
        return mRessort;
    }

    @Nullable
    public String getPageId() {
        return mPageId;
    }

    @Nullable
    public String getArticleId() {
        return mArticleId;
    }

    /**
     * Null fields print as the text null, e.g. "articleId: null; pageId: p1; ressort: null".
     */
    @Override
    public String toString() {
        return "articleId: " + mArticleId + "; pageId: " + mPageId + "; ressort: " + mRessort;
    }
}
