/*
 * Pairs an Article with an HTML string, either of which may be null.
 */
package de.jaltara.epaperpdf.events;

import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.model.Article;

public class ShareArticleHtml {

    @Nullable
    private final Article mArticle;
    @Nullable
    private final String mHtml;

    /**
     * This private default builds an instance with both values null and cannot be called from
     * other classes.
     */
    private ShareArticleHtml(){
        this(null, null);
    }

    public ShareArticleHtml(@Nullable Article article, @Nullable String html){
        mArticle = article;
        mHtml = html;
    }

    @Nullable
    public Article getArticle() {
        return mArticle;
    }

    @Nullable
    public String getHtml() {
        return mHtml;
    }
}
