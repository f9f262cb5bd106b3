/*
 * Article parse job for an article stored on the device. The article URL is the absolute path of
 * its local file, and image sources are file URLs taken from a media-to-file map. The issue and
 * edition ids are passed through unchanged. The queue lifecycle callbacks only log.
 */
package de.jaltara.epaperpdf.jobs

import de.jaltara.epaperpdf.model.Article
import de.jaltara.epaperpdf.model.Media
import java.io.File
import timber.log.Timber

class OfflineArticleParseJob(
        val mArticlePath: File?,
        article: Article,
        val mMediaPath: Map<Media, File>,
        template: String,
        style: String,
        content: String,
        copyrightLine: String?,
        private val mIssueId: String?,
        private val mEditionId: String?,
        articleId: String?

) : AbstractArticleParseJob(article, template, style, content, copyrightLine, articleId) {

    override fun getIssueId(): String? {
        return mIssueId
    }

    override fun getEditionId(): String? {
        return mEditionId
    }

    override fun getArticleUrl(): String? {
        return mArticlePath?.absolutePath
    }

    override fun getImgAttributeValue(media: Media?): String {
        return "file://" + mMediaPath[media]?.absolutePath
    }

    override fun onRun() {
        Timber.d("onRun OfflineArticleParseJob")
        super.onRun()
    }

    override fun onCancel(cancelReason: Int, throwable: Throwable?) {
        Timber.d("onCancel OfflineArticleParseJob")
    }

    override fun onAdded() {
        Timber.d("onAdded OfflineArticleParseJob")
    }

}
