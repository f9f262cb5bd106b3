/*
 * Builds the list of bookmarked articles by walking every bookmark from the injected
 * BookmarkManager. It keeps only article bookmarks whose folder holds a readable article.json, and
 * pairs each parsed Article with the bookmark's issue, billing, edition and date data. The loader
 * registers with the default EventBus when it starts and again, at most once, after a delivery,
 * and unregisters on abandon or reset. An OnArticlePersisted event then calls onContentChanged so
 * the list is rebuilt. The injected fields are filled in the constructor and must be set before
 * any load runs.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.OnArticlePersisted;
import de.jaltara.epaperpdf.model.Article;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.BookmarkedArticle;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Bookmark articles loader.
 */
public class BookmarkArticlesLoader extends AbstractLoader<List<BookmarkedArticle>> {
    private static final String TAG = BookmarkArticlesLoader.class.getSimpleName();

    /**
     * Assigned by the app component in the constructor, so it stays null when the application
     * context is not an EpApplication.
     */
    @Inject
    BookmarkManager mBookmarksManager;

    @Inject
    Gson mGson;

    /**
     * Records whether onNewDataDelivered has already done its one registration; abandon and reset
     * clear it so the next delivery registers again.
     */
    private boolean isRegistered = false;

    public BookmarkArticlesLoader(@NonNull Context context) {
        super(context);

        // Get application component and inject into this loader
        if (context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }
    }

    /**
     * Loads bookmarked articles in background.
     *
     * @return List of bookmarked articles.
     */
    @Override
    public List<BookmarkedArticle> loadInBackground() {
        // Bookmarks that fail any check below are skipped silently, so the result can be empty but
        // is never null, and its order follows getBookmarks.
        List<BookmarkedArticle> result = new ArrayList<>();

        List<Bookmark> bookmarks = mBookmarksManager.getBookmarks();

        for (Bookmark bookmark : bookmarks) {

            // Check bookmark is a article.
            if (Bookmark.Type.ARTICLE.equals(bookmark.getBookmarkType())) {

                // TextUtils.isEmpty below covers both a null and an empty path, so bookmarks
                // without a folder are dropped.
                String path = bookmark.getPath();

                if (!TextUtils.isEmpty(path)) {

                    // The article is expected as article.json directly inside the bookmark folder,
                    // e.g. path "bm/7" gives "bm/7/article.json".
                    File articleFile = new File(path + "/article.json");

                    // Check article exists in bookmark
                    if(articleFile.exists()) {

                        // Parsing uses the injected Gson; a null result counts as unreadable and
                        // the bookmark is left out instead of failing the whole load.
                        Article article = IO.readArticleFromFile(articleFile, mGson);

                        if(article != null) {

                            BookmarkedArticle bookmarkedArticle = BookmarkedArticle.builder()
                                    .article(article)
                                    .path(path)

                                    .issueId(bookmark.getIssueId())
                                    .billingId(bookmark.getBillingId())
                                    .edition(bookmark.getEdition())

                                    .publicationDate(bookmark.getPublicationDate())
                                    .build();

                            result.add(bookmarkedArticle);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Registers for events and starts loading.
     */
    @Override
    protected void onStartLoading() {
        // EventBus throws when an object is registered twice, hence the check; registering before
        // super means events posted while the first load runs already reach this loader.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStartLoading();
    }

    /**
     * Unregisters events.
     */
    @Override
    protected void onAbandon() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    /**
     * Stops self and unregisters events.
     */
    @Override
    protected void onReset() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;

        super.onReset();
    }

    /**
     * Caches data and registers for events after delivery.
     */
    @Override
    protected void onNewDataDelivered(List<BookmarkedArticle> data) {
        super.onNewDataDelivered(data);

        // Just register once
        if (!isRegistered) {
            // The flag is set before registering so later deliveries skip this block, and the
            // inner check still covers the registration made in onStartLoading.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // ****************************************************************** //
    // ******************************  EVENTS  ****************************//
    // ****************************************************************** //

    @Subscribe
    public void onArticlePersisted(OnArticlePersisted event) {
        // Runs on the posting thread under the default subscribe mode; onContentChanged makes the
        // Loader reload if started, or keeps the change for the next start.
        onContentChanged();
    }
}
