package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.qozix.tileview.TileView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Bookmark;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.storage.BookmarkManager;
import de.jaltara.epaperpdf.util.PathHelper;

@RunWith(RobolectricTestRunner.class)
public class BookmarksActivityTest {

    @Test
    public void listsTheBookmarkedPageAndArticleAndOpensEach() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Edition edition = Issues.start();
        Product product = Issues.download(edition, "nord-20261211");
        BookmarkManager bookmarks = Stub.provided(BookmarkManager.class);
        bookmarks.addRemoveBookmark(null, false, Bookmark.builder().issueId(product.getId()).edition(edition)
                .id("nord-20261211-p1").bookmarkType(Bookmark.Type.PAGE).publicationDate(product.getPublicationDate())
                .number(0).build());
        bookmarks.addRemoveBookmark(null, false, Bookmark.builder().issueId(product.getId()).edition(edition)
                .billingId(product.getBillingProductId()).id("nord-20261211-a1").bookmarkType(Bookmark.Type.ARTICLE)
                .publicationDate(product.getPublicationDate()).number(0).build());

        BookmarksActivity a = Robolectric.buildActivity(BookmarksActivity.class, new Intent(context, BookmarksActivity.class)).setup().get();
        Stub.waitUntil("bookmarks", () -> Stub.texts(a).contains("Pages (1)") && Stub.texts(a).contains("Articles (1)"));
        assertTrue(Stub.texts(a).contains("Ferry timetable changes in January"));

        ((RecyclerView) a.findViewById(R.id.bookmarks_recycler_view_pages)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent page = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(SinglePdfViewActivity.class.getName(), page.getComponent().getClassName());
        SinglePdfViewActivity single = null;
        for (int opening = 1; opening <= 2; opening++) {
            single = Robolectric.buildActivity(SinglePdfViewActivity.class, page).setup().get();
            TileView tiles = single.findViewById(R.id.single_page_tile_view);
            assertTrue(tiles.getBaseWidth() > 0);
            Stub.waitUntil("page drawn", () -> ((ImageView) tiles.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
            // laid out at the scaled size without a touch, not left at 0x0
            for (int i = 0; i < tiles.getChildCount(); i++) {
                assertEquals("opening " + opening, tiles.getScaledWidth(), tiles.getChildAt(i).getWidth());
                assertEquals("opening " + opening, tiles.getScaledHeight(), tiles.getChildAt(i).getHeight());
            }
            assertTrue(tiles.getScaledWidth() > 0);
        }
        Shadows.shadowOf(single).clickMenuItem(R.id.mi_bookmark);
        assertFalse(bookmarks.isIdBookmarked("nord-20261211-p1"));

        ((RecyclerView) a.findViewById(R.id.bookmarks_recycler_view_news)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent article = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals("nord-20261211-a1", article.getStringExtra(ArticlesActivity.EXTRA_ARTICLE_ID));
        assertEquals(ArticlesActivity.class.getName(), article.getComponent().getClassName());
        assertTrue(new File(article.getStringExtra(ArticlesActivity.EXTRA_BOOKMARK_PATH), "article.json").exists());
    }

    /** A page unmarked and marked again before the screen closes keeps its copied files. */
    @Test
    public void pageRemovedAndAddedAgainBeforeFlushKeepsItsFiles() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Edition edition = Issues.start();
        Product product = Issues.download(edition, "nord-20261211");
        BookmarkManager bookmarks = Stub.provided(BookmarkManager.class);
        Bookmark page = Bookmark.builder().issueId(product.getId()).edition(edition).id("nord-20261211-p2")
                .bookmarkType(Bookmark.Type.PAGE).publicationDate(product.getPublicationDate()).number(1).build();
        bookmarks.addRemoveBookmark(null, false, page);
        bookmarks.addRemoveBookmark(null, false, page);
        bookmarks.addRemoveBookmark(null, false, page);
        bookmarks.flush();

        assertTrue(bookmarks.isIdBookmarked("nord-20261211-p2"));
        File dir = PathHelper.getBookmarkDir(context, product.getId(), "nord-20261211-p2", edition, Bookmark.Type.PAGE);
        assertTrue(new File(dir, "page.json").exists());
    }
}
