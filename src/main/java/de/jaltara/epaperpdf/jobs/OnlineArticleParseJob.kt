/*
 * Article parse job for an article read online. The article URL is passed through as given, and
 * each image source is the media's id. The issue and edition ids are returned as stored. The queue
 * lifecycle callbacks only log.
 */
package de.jaltara.epaperpdf.jobs

import de.jaltara.epaperpdf.model.Article
import de.jaltara.epaperpdf.model.Media
import timber.log.Timber

/**
 * Unlike the offline job, articleId comes before the issue and edition ids, so positional callers
 * must follow this order.
 */
class OnlineArticleParseJob(
        private val mArticleUrl: String?,
        article: Article,
        template: String,
        style: String,
        content: String,
        copyrightLine: String?,
        articleId: String?,
        private val mIssueId: String?,
        private val mEditionId: String?

) : AbstractArticleParseJob(article, template, style, content, copyrightLine, articleId) {

    override fun getArticleUrl(): String? {
        return mArticleUrl
    }

    override fun getIssueId(): String? {
        return mIssueId
    }

    override fun getEditionId(): String? {
        return mEditionId
    }

    /**
     * Uses the media id itself as the img src, or an empty string when there is no media.
     */
    override fun getImgAttributeValue(media: Media?): String {
        return media?.id ?: ""
    }

    override fun onRun() {
        Timber.d("onRun OnlineArticleParseJob")
        super.onRun()
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        Timber.d("onCancel OnlineArticleParseJob")
    }

    override fun onAdded() {
        Timber.d("onAdded OnlineArticleParseJob")
    }

}
