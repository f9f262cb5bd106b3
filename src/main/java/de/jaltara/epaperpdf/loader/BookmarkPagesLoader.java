/*
 * Collects bookmarked single and double pages by reading page.json from each such bookmark's
 * folder. It combines the parsed Page with the bookmark's edition, issue, billing, date and
 * number, plus a page type derived from the bookmark type. Event bus registration follows the same
 * pattern as the other loaders here: register on start and once after delivery, unregister on
 * abandon and reset. An OnPagePersisted event marks the content changed so the whole list is
 * rebuilt.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.events.ContentEvents;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.BookmarkedPage;
import de.jaltara.epaperpdf.model.Page;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BookmarkPagesLoader extends AbstractLoader<List<BookmarkedPage>> {

    private static final String TAG = BookmarkPagesLoader.class.getSimpleName();

    /**
     * Null unless the application context is an EpApplication, because injection only happens in
     * the constructor under that check.
     */
    @Inject
    BookmarkManager mBookmarksManager;

    @Inject
    Gson mGson;

    /**
     * Guards the one registration in onNewDataDelivered; abandon and reset set it back to false.
     */
    private boolean isRegistered = false;

    public BookmarkPagesLoader(@NonNull Context context) {
        super(context);

        // Get application component and inject into this loader
        if (context.getApplicationContext() instanceof EpApplication) {
            ((EpApplication) context.getApplicationContext()).getAppComponent().inject(this);
        }
    }

    @Override
    public List<BookmarkedPage> loadInBackground() {

        List<BookmarkedPage> result = new ArrayList<>();
        List<Bookmark> bookmarks = mBookmarksManager.getBookmarks();

        for (Bookmark bookmark : bookmarks) {

            // DOUBLEPAGE bookmarks go through the same page.json path as PAGE ones; only
            // getPageType tells them apart.
            if (Bookmark.Type.PAGE.equals(bookmark.getBookmarkType())
                    || Bookmark.Type.DOUBLEPAGE.equals(bookmark.getBookmarkType())) {

                String path = bookmark.getPath();

                // TextUtils.isEmpty covers both null and an empty string, so bookmarks without a
                // path are skipped.
                if (!TextUtils.isEmpty(path)) {

                    File pageFile = new File(path + "/page.json");

                    if (pageFile.exists()) {

                        // Unreadable or unparsable files yield null here, and the bookmark is left
                        // out rather than aborting the load.
                        Page page = IO.readPageFromFile(pageFile, mGson);

                        if (page != null) {
                            BookmarkedPage bookmarkedPage = BookmarkedPage.builder()
                                    .page(page)

                                    .edition(bookmark.getEdition())
                                    .issueId(bookmark.getIssueId())
                                    .billingId(bookmark.getBillingId())
                                    .publicationDate(bookmark.getPublicationDate())

                                    .pageNumber(bookmark.getNumber()) // todo check if this number is right for double pages.
                                    .pageType(getPageType(bookmark))
                                    .build();

                            result.add(bookmarkedPage);
                        }
                    }
                }
            }
        }

        return result;
    }

    @Nullable
    private Page.PageType getPageType(Bookmark bookmark) {

        switch (bookmark.getBookmarkType()) {
            case PAGE:
                return Page.PageType.singlepage;
            case DOUBLEPAGE:
                return Page.PageType.doublepage;
        }

        return null;
    }

    @Override
    protected void onStartLoading() {

        // onStartLoading runs on every start, so the check avoids EventBus's exception for
        // registering the same object twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;
    }

    @Override
    protected void onReset() {

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

        isRegistered = false;

        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(List<BookmarkedPage> data) {
        super.onNewDataDelivered(data);

        // Just register once
        if (!isRegistered) {
            // Set first so this block runs once per lifecycle, until abandon or reset clears the
            // flag.
            isRegistered = true;

            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);
            }
        }
    }

    // ***********************//
    // ******** Events *******//
    // ***********************//

    @Subscribe
    public void onPageWasPersisted(ContentEvents.OnPagePersisted event) {
        // Any persisted page, whatever its issue, triggers a full reload of all page bookmarks.
        onContentChanged();
    }
}
