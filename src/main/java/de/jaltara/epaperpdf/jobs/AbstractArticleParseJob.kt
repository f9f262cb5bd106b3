package de.jaltara.epaperpdf.jobs

import android.text.TextUtils
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.Params
import com.birbit.android.jobqueue.RetryConstraint
import de.jaltara.epaperpdf.EpApplication
import de.jaltara.epaperpdf.events.OnArticleDocumentReady
import de.jaltara.epaperpdf.model.Article
import de.jaltara.epaperpdf.model.Media
import org.greenrobot.eventbus.EventBus
import org.jsoup.Jsoup
import org.jsoup.nodes.Element

private const val DATA_ID_ATTRIBUTE = "data-id"
private const val CONTENT_ATTRIBUTE = "content"
private const val STYLE_ATTRIBUTE = "style"
/**
 * Priority handed to the job queue through Params for every article parse job.
 */
private const val PRIORITY = 1

abstract class AbstractArticleParseJob(
        val mArticle: Article,
        val mTemplate: String,
        val mStyle: String,
        val mContent: String,
        val mCopyrightLine: String?,
        val mArticleId: String?

) : Job(
        Params(PRIORITY)
) {
    /**
     * Subclass hooks read while building and posting the document, and getImgAttributeValue
     * decides what goes into each img src.
     */
    abstract fun getArticleUrl(): String?
    abstract fun getImgAttributeValue(media: Media?): String

    abstract fun getIssueId(): String?
    abstract fun getEditionId(): String?

    override fun onRun() {
        styleDocument()
    }

    /**
     * Any exception ends the job at once with no retry, so no event is posted for that article.
     */
    override fun shouldReRunOnThrowable(throwable: Throwable, runCount: Int, maxRunCount: Int): RetryConstraint {
        return RetryConstraint.CANCEL
    }

    private fun styleDocument() {
        // The template must contain a style tag and an element with id "content"; otherwise the
        // lookups below throw and the job is cancelled.
        val document = Jsoup.parse(mTemplate)
        // add style data
        document.getElementsByTag(STYLE_ATTRIBUTE).get(0).html(mStyle)
        // add content
        val contentElement = document.getElementById(CONTENT_ATTRIBUTE)
        // html replaces whatever the template already held inside the content element.
        contentElement.html(mContent)
        appendCopyright(mCopyrightLine, contentElement)

        // replacements start

        val elements = contentElement.getElementsByAttribute(DATA_ID_ATTRIBUTE)

        // If the article has no media list, placeholders stay unchanged but the document is still
        // posted.
        if (mArticle.medias != null) {
            for (element in elements) {

                element.attr(DATA_ID_ATTRIBUTE)?.let { mediaId ->

                    val media = getMediaById(mArticle, mediaId)
                    // An id with no matching media gives a null type and falls to the empty else
                    // branch, leaving that element untouched.
                    val type = media?.type

                    when (type) {
                        Media.Type.image -> {

                            val imageTag = element.appendElement("img")
                            imageTag.attr("src", getImgAttributeValue(media))

                            val captionTag = element.appendElement("div")
                            captionTag.attr("class", "caption")
                            captionTag.appendText(media!!.caption ?: "")

                            val copyrightTag = element.appendElement("div")
                            copyrightTag.attr("class", "copyright")
                            copyrightTag.appendText(media.copyright ?: "")

                        }

                        // Video placeholders are rewritten in place into a video element with the
                        // configured account id. Because data-id is removed, the element is not
                        // matched again. A null config throws here.
                        Media.Type.video -> {
                            val config = EpApplication.getConfig()
                            element
                                    .tagName("video")
                                    .attr("id", "")
                                    .attr("data-account", config!!.brightCoveAccountId ?: "")
                                    .attr("data-player", "")
                                    .attr("data-embed", "default")
                                    .addClass("video-js")
                                    .removeClass("image")
                                    .removeAttr(DATA_ID_ATTRIBUTE)
                        }

                        else -> {}
                    }

                }


            }
        }

        // replacements end

        EventBus.getDefault().post(OnArticleDocumentReady(
                getArticleUrl(),
                document,
                getIssueId(),
                getEditionId(),
                mArticleId))

    }

    /**
     * Returns the first media whose id equals the given one; TextUtils.equals also treats two
     * nulls as equal.
     */
    private fun getMediaById(article: Article, id: String): Media? {
        return article.medias?.find {
            TextUtils.equals(it.id, id)
        }
    }

    /**
     * getElementById includes the element itself, so with no nested "content" id the line is
     * appended to the content element; the result is null when no line is given.
     */
    private fun appendCopyright(copyrightLine: String?, contentElement: Element): Element? {
        copyrightLine?.let {
            return contentElement
                    .getElementById(CONTENT_ATTRIBUTE)
                    .append(copyrightLine)
        }
        return null
    }


}
