/*
 * Maps app data onto a fixed folder tree under the context's external files directory, with
 * issues, bookmarks, push messages and static content as top-level folders. Public getters build
 * each path by chaining smaller getters, so an issue folder is issues/<edition id>/<issue id> and
 * a page folder adds page-<page id> below it. A null anywhere in the chain, whether context,
 * edition, id or external dir, makes the result null instead of throwing. Directory getters create
 * missing folders as a side effect, while file getters only build the File, except the online
 * bookmark json, which is also created.
 */
package de.jaltara.epaperpdf.util

import android.content.Context
import android.text.TextUtils

import de.jaltara.epaperpdf.model.Bookmark
import de.jaltara.epaperpdf.model.Edition
import de.jaltara.epaperpdf.model.Media

import java.io.File
import java.io.IOException

import kotlin.jvm.JvmStatic

import timber.log.Timber

object PathHelper {

    /**
     * Creates a File with the given parent and child paths
     *
     * @param parent : The parent directory
     * @param child  : The name (or path and name) of the child file or directory
     * @return The file or null, if parent or child is null
     */
    @JvmStatic
    private fun createFile(parent: File?, child: String?): File? {
        // Both parts are required; returning null for either one is how a null from any upstream
        // getter reaches every caller.
        if (parent != null && child != null) {
            return File(parent, child)
        }
        return null
    }

    private fun File.mkdirsIfNotExists() {
        // mkdirs creates every missing level, so a nested child such as pages/page-7 works in one
        // call; its boolean result is ignored, so a File can come back even if its folder was not
        // made.
        if (!exists()) mkdirs()
    }

    /**
     * Creates a folder with the given parent and child paths
     *
     * @param parent : The parent directory
     * @param child  : The name (or path and name) of the child directory
     * @return A reference to the directory. If parent or child is null, null is returned
     */
    @JvmStatic
    private fun createDir(parent: File?, child: String?): File? =
        createFile(parent, child)?.apply { mkdirsIfNotExists() }

    /**
     * Config, device, font and styles files sit directly in issues/, beside the per-edition
     * folders.
     */
    @JvmStatic
    fun getConfigFile(context: Context?): File? =
        createFile(getIssuesDir(context), "config.json")

    @JvmStatic
    fun getKioskFile(context: Context?, edition: Edition?): File? =
        createFile(getIssuesDir(context, edition), "kiosk.json")

    @JvmStatic
    fun getDeviceFile(context: Context): File? =
        createFile(getIssuesDir(context), "device.json")

    @JvmStatic
    fun getArchiveKiosksDir(context: Context?, edition: Edition?): File? =
        createDir(getIssuesDir(context, edition), "archive")

    /**
     * A null or empty date gives null; a date d gives issues/<edition id>/archive/d.json, and the
     * archive folder is created on the way.
     */
    @JvmStatic
    fun getArchiveKioskJson(context: Context?, edition: Edition?, date: String?): File? =
        if (TextUtils.isEmpty(date)) null
        else createFile(getArchiveKiosksDir(context, edition), "$date.json")

    @JvmStatic
    fun getIssuesDir(context: Context?): File? =
        createDir(context?.getExternalFilesDir(null), "issues")

    /**
     * A null edition or edition id gives null, so every issue, page, article and kiosk path needs
     * an edition.
     */
    @JvmStatic
    fun getIssuesDir(context: Context?, edition: Edition?): File? =
        createDir(getIssuesDir(context), edition?.id)

    @JvmStatic
    fun getIssueDir(context: Context?, issueId: String?, edition: Edition?): File? =
        createDir(getIssuesDir(context, edition), issueId)

    @JvmStatic
    fun getOnlineArticlesBookmarkDir(context: Context?): File? =
        createDir(getBookmarksDir(context), "online")

    @JvmStatic
    fun getOnlineArticleBookmarkDir(context: Context?, articleId: String?): File? =
        createDir(getOnlineArticlesBookmarkDir(context), articleId)

    /**
     * Unlike the other file getters, this also creates the empty file once its folder exists;
     * createNewFile leaves an existing file untouched, and an IOException is only logged while the
     * File is still returned.
     */
    @JvmStatic
    fun getOnlineArticleBookmarkJson(context: Context?, articleId: String?): File? =
        createFile(getOnlineArticleBookmarkDir(context, articleId), "article.json")
            ?.apply {
                try {
                    createNewFile()
                } catch (e: IOException) {
                    Timber.e(e, "Could not create file %s", this)
                }
            }

    @JvmStatic
    fun getBookmarksDir(context: Context?): File? =
        createDir(context?.getExternalFilesDir(null), "bookmarks")

    /**
     * Mirrors the issues tree: bookmarks/<edition id>, with issue folders below.
     */
    @JvmStatic
    fun getBookmarksDir(context: Context?, edition: Edition?): File? =
        createDir(getBookmarksDir(context), edition?.id)

    @JvmStatic
    private fun getBookmarksDir(context: Context?, issueId: String?, edition: Edition?): File? =
        createDir(getBookmarksDir(context, edition), issueId)

    @JvmStatic
    fun getBookmarkDir(
        context: Context?,
        issueId: String?,
        id: String?,
        edition: Edition?,
        bookmarkType: Bookmark.Type?
    ): File? {
        // PAGE and DOUBLEPAGE share one folder, so both kinds with the same id resolve to one
        // path: id 12 gives pages/page-12 under bookmarks/<edition id>/<issue id>.
        val folderName =
            if (!TextUtils.isEmpty(id) && bookmarkType != null)
                when (bookmarkType) {
                    Bookmark.Type.PAGE, Bookmark.Type.DOUBLEPAGE -> "pages/page-$id"
                    Bookmark.Type.ARTICLE -> "articles/article-$id"
                    else -> {
                        // Any other type, like an empty id, leaves folderName null, so the private
                        // overload returns null and no folder is made.
                        Timber.d("Unknown bookmark type")
                        null
                    }
                }
            else null
        return getBookmarkDir(context, issueId, folderName, edition)
    }

    @JvmStatic
    private fun getBookmarkDir(
        context: Context?,
        issueId: String?,
        folderName: String?,
        edition: Edition?
    ): File? =
        createDir(getBookmarksDir(context, issueId, edition), folderName)

    @JvmStatic
    fun getIssueJson(context: Context?, issueId: String?, edition: Edition?): File? =
        createFile(getIssueDir(context, issueId, edition), "issue.json")

    /**
     * An empty page id gives null rather than a folder named just "page-".
     */
    @JvmStatic
    fun getPageDir(context: Context?, issueId: String?, pageId: String?, edition: Edition?): File? =
        if (TextUtils.isEmpty(pageId)) null
        else createDir(getIssueDir(context, issueId, edition), "page-$pageId")

    /**
     * Bookmarked pages live in the bookmark tree, not the issue tree, though the file names match
     * getPagePdf and getPageJson.
     */
    @JvmStatic
    fun getPageBookmarkPdf(
        context: Context?,
        issueId: String?,
        pageId: String?,
        edition: Edition?
    ): File? =
        createFile(getBookmarkDir(context, issueId, pageId, edition, Bookmark.Type.PAGE), "page.pdf")

    @JvmStatic
    fun getPageBookmarkJson(
        context: Context?,
        issueId: String?,
        pageId: String?,
        edition: Edition?
    ): File? =
        createFile(getBookmarkDir(context, issueId, pageId, edition, Bookmark.Type.PAGE), "page.json")

    @JvmStatic
    fun getPagePdf(context: Context?, issueId: String?, pageId: String?, edition: Edition?): File? =
        createFile(getPageDir(context, issueId, pageId, edition), "page.pdf")

    @JvmStatic
    fun getPageJson(context: Context?, issueId: String?, pageId: String?, edition: Edition?): File? =
        createFile(getPageDir(context, issueId, pageId, edition), "page.json")

    /**
     * An empty article id gives null; otherwise the folder is issues/<edition id>/<issue
     * id>/article-<article id>, the same path getArticleJsonFast spells out without creating it.
     */
    @JvmStatic
    fun getArticleDir(
        context: Context?,
        issueId: String?,
        articleId: String?,
        edition: Edition?
    ): File? =
        if (TextUtils.isEmpty(articleId)) null
        else createDir(getIssueDir(context, issueId, edition), "article-$articleId")

    @JvmStatic
    fun getArticleJson(
        context: Context?,
        issueId: String?,
        articleId: String?,
        edition: Edition?
    ): File? =
        createFile(getArticleDir(context, issueId, articleId, edition), "article.json")

    /**
     * Builds the article json path directly from the ids, without creating any directories.
     */
    @JvmStatic
    fun getArticleJsonFast(
        context: Context,
        issueId: String,
        articleId: String,
        editionId: String
    ): File? =
        File(
            context.getExternalFilesDir(null),
            "issues/$editionId/$issueId/article-$articleId/article.json"
        )

    /**
     * Only an existing directory qualifies, since isDirectory is false for missing paths; every
     * article- and page- substring is removed from the name, so article-42 gives 42.
     */
    @JvmStatic
    fun getIdForDirectory(directory: File?): String? =
        directory?.takeIf { it.isDirectory }?.getIdFromDir()

    @JvmStatic
    fun getIdForFile(file: File?): String? =
        file?.takeUnless { it.isDirectory }
            ?.run {
                // The id sits between the first "-" and the first "."
                val dashIndex = name.indexOf("-")
                // Example: page-12.pdf has its dash at 4 and its dot at 7, so substring(5, 7)
                // gives 12; a name lacking either character gives null.
                val dotIndex = name.indexOf(".")
                if (dashIndex == -1 || dotIndex == -1) null
                else name.substring(dashIndex + 1, dotIndex)
            }

    @JvmStatic
    private fun File.getIdFromDir(): String =
        name.run { replace("article-", "").replace("page-", "") }

    @JvmStatic
    fun getMediaFile(
        context: Context?,
        issueId: String?,
        articleId: String?,
        mediaId: String?,
        mediaType: Media.Type?,
        edition: Edition?
    ): File? =
        if (TextUtils.isEmpty(mediaId)) null
        else when (mediaType) {
            // Images sit flat in the article folder as img-<media id>, with no extension added.
            Media.Type.image ->
                createFile(getArticleDir(context, issueId, articleId, edition), "img-$mediaId")
            // Videos get no local file; a null mediaType falls to the else branch and is logged.
            Media.Type.video -> null
            else -> {
                Timber.d("Unknown mediatype")
                null
            }
        }

    /**
     * Returns the absolute path as a String rather than a File, still creating the folder.
     */
    @JvmStatic
    fun getPushMessagesDir(context: Context?): String? =
        createDir(context?.getExternalFilesDir(null), "push_messages")?.absolutePath

    @JvmStatic
    fun getFontFile(context: Context?, fontFileName: String?): File? =
        createFile(getIssuesDir(context), fontFileName)

    @JvmStatic
    private fun getStaticContentDir(context: Context?): File? =
        createDir(context?.getExternalFilesDir(null), "static_content")

    /**
     * A named subfolder of static_content, created along with its parent, like faq, about and
     * privacy below.
     */
    @JvmStatic
    fun getStaticContentDir(context: Context?, name: String?): File? =
            createDir(getStaticContentDir(context), name)

    @JvmStatic
    fun getFaqDir(context: Context?): File? =
        createDir(getStaticContentDir(context), "faq")

    @JvmStatic
    fun getAboutDir(context: Context?): File? =
        createDir(getStaticContentDir(context), "about")

    @JvmStatic
    fun getPrivacyDir(context: Context?): File? =
        createDir(getStaticContentDir(context), "privacy")

    @JvmStatic
    fun getStylesDir(context: Context?): File? =
        createDir(getIssuesDir(context), "styles")

    /**
     * Uses createFile, not createDir, so the style folder issues/styles/<style name> is not
     * created here, only the styles folder above it.
     */
    @JvmStatic
    fun getStyleFile(context: Context?, styleName: String?): File? =
        createFile(getStylesDir(context), styleName)

    /**
     * The style File serves as a parent folder, giving issues/styles/<style name>/style.css; a
     * null style name gives null.
     */
    @JvmStatic
    fun getCssFile(context: Context?, styleName: String?): File? =
        createFile(getStyleFile(context, styleName), "style.css")

}
