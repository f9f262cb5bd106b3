package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.List;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.loader.BookmarkArticlesLoader;
import de.jaltara.epaperpdf.model.BookmarkedArticle;

@RunWith(RobolectricTestRunner.class)
public class SingleArticleActivityTest {

    /** An article bookmarked from its menu is listed among the bookmarks and reopens on its own screen. */
    @Test
    public void bookmarkedArticleReopens() throws Exception {
        Issues.download(Issues.start(), ArticlesActivityTest.ISSUE);
        ActivityController<ArticlesActivity> articles =
                Robolectric.buildActivity(ArticlesActivity.class, ArticlesActivityTest.hotSpotIntent()).setup();
        Stub.waitUntil("article html", () -> ArticlesActivityTest.html(articles.get()) != null);
        Shadows.shadowOf(articles.get()).clickMenuItem(R.id.mi_bookmark_article);
        articles.pause().stop().destroy();

        List<BookmarkedArticle> bookmarks = new BookmarkArticlesLoader(articles.get()).loadInBackground();
        assertEquals(1, bookmarks.size());
        assertEquals("2026-11-27", bookmarks.get(0).getPublicationDate());

        // as the bookmark list opens it
        Intent intent = new Intent(articles.get(), SingleArticleActivity.class)
                .putExtra(SingleArticleActivity.EXTRA_BOOKMARKED_ARTICLE, bookmarks.get(0));
        SingleArticleActivity single = Robolectric.buildActivity(SingleArticleActivity.class, intent).setup().get();
        Stub.waitUntil("article html", () -> ArticlesActivityTest.html(single) != null);
        String html = ArticlesActivityTest.html(single);
        assertTrue(html, html.contains("<h1>First snow closes mountain pass</h1>"));
        assertTrue(html, html.contains("img-nord-20261127-m1\""));
    }

    /** A second tap takes the bookmark back; its copy of the article goes when the screen closes. */
    @Test
    public void secondBookmarkTapRemovesTheBookmarkAndItsCopy() throws Exception {
        Issues.download(Issues.start(), ArticlesActivityTest.ISSUE);
        ActivityController<ArticlesActivity> articles =
                Robolectric.buildActivity(ArticlesActivity.class, ArticlesActivityTest.hotSpotIntent()).setup();
        Stub.waitUntil("article html", () -> ArticlesActivityTest.html(articles.get()) != null);
        Shadows.shadowOf(articles.get()).clickMenuItem(R.id.mi_bookmark_article);
        File copy = new File(new BookmarkArticlesLoader(articles.get()).loadInBackground().get(0).getPath());
        assertTrue(new File(copy, "article.json").isFile());

        Shadows.shadowOf(articles.get()).clickMenuItem(R.id.mi_bookmark_article);
        assertTrue(new BookmarkArticlesLoader(articles.get()).loadInBackground().isEmpty());
        articles.pause().stop().destroy();
        assertFalse(copy.exists());
    }
}
