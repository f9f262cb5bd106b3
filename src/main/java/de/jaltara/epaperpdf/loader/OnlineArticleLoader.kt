/*
 * Loads one article from a JSON URL without blocking. The fetch starts in the constructor, and its
 * callbacks store the outcome in mArticle and call onContentChanged. That tells the loader
 * framework to run loadInBackground, which simply returns the stored article.
 */
package de.jaltara.epaperpdf.loader

import android.content.Context
import de.jaltara.epaperpdf.EpApplication
import de.jaltara.epaperpdf.api.TokenException
import de.jaltara.epaperpdf.interfaces.Callbacks
import de.jaltara.epaperpdf.managers.RssManager
import de.jaltara.epaperpdf.model.Article
import javax.inject.Inject
import timber.log.Timber

class OnlineArticleLoader(context: Context, articleUrl: String) : AbstractLoader<Article>(context) {
    private var isRegistered = false
    private var mArticle: Article? = null

    @Inject
    lateinit var mRssManager: RssManager

    /**
     * Injection must come before loadArticleFromBackend, which reads mRssManager. With a
     * non-EpApplication context, the constructor would throw on that access.
     */
    init {
        (context.applicationContext as? EpApplication)?.appComponent?.inject(this)

        loadArticleFromBackend(articleUrl)
    }

    private fun loadArticleFromBackend(articleJsonUrl: String) {
        mRssManager.fetchRssArticle(
            articleJsonUrl,
            object : Callbacks.SuccessCallback<Article> {
                override fun onSuccess(article: Article?) {
                    mArticle = article
                    onContentChanged()
                }
            }, object : Callbacks.ErrorCallback {
                // Clearing the article makes the reload deliver null instead of an earlier result.
                override fun onError(t: Throwable) {
                    mArticle = null
                    onContentChanged()

                    Timber.e(t, "Error on getting rss article.")
                }

                // A token error leaves mArticle as it is and triggers no reload.
                override fun onInvalidToken(te: TokenException) {
                    Timber.e(te, "This shouldn't happen because RSS proxy doesn't use tokens.")
                }
            })
    }

    /**
     * Returns whatever the callbacks last stored, so before the fetch completes this is null.
     */
    override fun loadInBackground(): Article? {
        return mArticle
    }

    override fun onAbandon() {
        isRegistered = false
    }

    override fun onReset() {
        isRegistered = false
        super.onReset()
    }
}
