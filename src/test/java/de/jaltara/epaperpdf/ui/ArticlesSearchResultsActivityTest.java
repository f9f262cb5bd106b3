package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.SearchManager;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;

@RunWith(RobolectricTestRunner.class)
public class ArticlesSearchResultsActivityTest {

    /** A word of a downloaded issue lists its article with date and kicker; the result opens with its page's ressort. */
    @Test
    public void searchListsDownloadedArticlesAndOpensOne() throws Exception {
        // the issue dates are read in German time (Date.getCalendarRepresentationFromPublicationDate)
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
        try {
            searchAndOpen();
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    private void searchAndOpen() throws Exception {
        Issues.download(Issues.start(), "nord-20261214");
        // what the search view of the menu sends (SearchHelper gives it this activity as searchable)
        Intent search = new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "winter")
                .setClass(RuntimeEnvironment.getApplication(), ArticlesSearchResultsActivity.class);
        ArticlesSearchResultsActivity results = Robolectric.buildActivity(ArticlesSearchResultsActivity.class, search)
                .setup().get();
        Stub.waitUntil("results", () -> Stub.texts(results).contains("1 results"));
        String texts = Stub.texts(results);
        assertTrue(texts, texts.contains("Winter market opens on Saturday"));
        assertTrue(texts, texts.contains("14 Dec 2026"));

        RecyclerView list = results.findViewById(R.id.search_results);
        list.getChildAt(0).performClick();
        Intent open = Shadows.shadowOf(results).getNextStartedActivity();
        assertEquals(ArticlesActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Titel", open.getStringExtra(ArticlesActivity.EXTRA_RESSORT));
        assertEquals("2026-12-14", open.getStringExtra(ArticlesActivity.EXTRA_PUB_DATE));

        ArticlesActivity article = Robolectric.buildActivity(ArticlesActivity.class, open).setup().get();
        Stub.waitUntil("article html", () -> ArticlesActivityTest.html(article) != null);
        assertTrue(ArticlesActivityTest.html(article).contains("<h1>Winter market opens on Saturday</h1>"));
    }
}
