package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.PrintService;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class ArticlesActivityTest {

    static final Edition NORD = Edition.builder().id("nord").name("Tageblatt Nord").firstMonth("2026-11")
            .notificationTopic("tageblatt-nord").build();
    static final String ISSUE = "nord-20261127";

    /** The intent the reader builds when an article hot spot of page 1 is tapped. */
    static Intent hotSpotIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class)
                .putExtra(ArticlesActivity.EXTRA_EDITION, NORD)
                .putExtra(ArticlesActivity.EXTRA_ISSUE_ID, ISSUE)
                .putExtra(ArticlesActivity.EXTRA_PRODUCT_TYPE, Product.Type.newspaper.ordinal())
                .putExtra(ArticlesActivity.EXTRA_PDF_PAGE_ID, ISSUE + "-p1")
                .putExtra(ArticlesActivity.EXTRA_ARTICLE_ID, ISSUE + "-a1")
                .putExtra(ArticlesActivity.EXTRA_RESSORT, "Titel")
                .putExtra(ArticlesActivity.EXTRA_PUB_DATE, "2026-11-27");
    }

    static WebView webView(View view) {
        if (view instanceof WebView && view.getVisibility() == View.VISIBLE && view.isShown()) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The html the article's web view shows, or null. */
    public static String html(android.app.Activity activity) {
        WebView web = webView(activity.getWindow().getDecorView());
        ShadowWebView.LoadDataWithBaseURL data = web == null ? null : Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    @Test
    public void hotSpotOpensArticleFromTheIssueTar() throws Exception {
        Issues.download(Issues.start(), ISSUE);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, hotSpotIntent()).setup().get();
        Stub.waitUntil("article html", () -> html(activity) != null);
        String html = html(activity);
        assertTrue(html, html.contains("<h1>First snow closes mountain pass</h1>"));
        assertTrue(html, html.contains("as printed on page 1 of the issue"));
        Matcher image = Pattern.compile("<img src=\"file://([^\"]+)\"").matcher(html);
        assertTrue(html, image.find());
        assertTrue(image.group(1), image.group(1).endsWith("/img-nord-20261127-m1") && new File(image.group(1)).isFile());
    }

    /** An article id that is not in the ressort's articles opens the first of them. */
    @Test
    public void unknownArticleIdOpensTheFirstArticleOfTheRessort() throws Exception {
        Issues.download(Issues.start(), "nord-20261214");
        Intent intent = hotSpotIntent()
                .putExtra(ArticlesActivity.EXTRA_ISSUE_ID, "nord-20261214")
                .putExtra(ArticlesActivity.EXTRA_PDF_PAGE_ID, "nord-20261214-p1")
                .putExtra(ArticlesActivity.EXTRA_ARTICLE_ID, "nord-20261214-a9")
                .putExtra(ArticlesActivity.EXTRA_PUB_DATE, "2026-12-14");
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.view_pgr_articles);
        Stub.waitUntil("articles", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
    }

    /** A news item opens its article from the RSS backend, pictures from there too. */
    @Test
    public void rssItemOpensTheOnlineArticle() throws Exception {
        Issues.start();
        String link = Stub.server().getBaseUrl() + "/rss/article/r1";
        // the intent RssItemsAdapter builds for a tapped news item
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class)
                .putExtra(ArticlesActivity.EXTRA_ARTICLE_LINK_JSON, link)
                .putExtra(ArticlesActivity.EXTRA_ARTICLE_LINK_AMP, (String) null)
                .putExtra(AbstractTocActivity.EXTRA_LOCK_TOC, true);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, intent).setup().get();
        Stub.waitUntil("article html", () -> html(activity) != null);
        String html = html(activity);
        assertTrue(html, html.contains("<h1>Bridge works start next week</h1>"));
        assertTrue(html, html.contains("<img src=\"" + Stub.server().getBaseUrl() + "/rss/images/region.png\""));
    }

    /** The size buttons of the text-size popup step the zoom by ten within 30..200 and keep it for the next article. */
    @Test
    public void textSizeButtonsChangeAndKeepTheZoom() throws Exception {
        Issues.download(Issues.start(), ISSUE);
        AppPrefs.storeArticleZoomLevel(RuntimeEnvironment.getApplication(), 190);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, hotSpotIntent()).setup().get();
        Stub.waitUntil("article html", () -> html(activity) != null);
        WebView web = webView(activity.getWindow().getDecorView());
        assertEquals(190, web.getSettings().getTextZoom());

        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_text_size);
        View larger = activity.findViewById(R.id.toolbar_popup_increase_text_size_btn);
        larger.performClick();
        larger.performClick();
        assertEquals(200, web.getSettings().getTextZoom());
        activity.findViewById(R.id.toolbar_popup_decrease_text_size_btn).performClick();
        assertEquals(190, web.getSettings().getTextZoom());
        assertEquals(190, AppPrefs.getArticleZoomLevel(activity));

        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_text_size);
        assertNull("a second tap closes the popup", activity.findViewById(R.id.toolbar_popup_increase_text_size_btn));
    }

    /** The gallery item of the article menu shows the current article's pictures with their captions. */
    @Test
    public void galleryShowsTheArticlesImages() throws Exception {
        Issues.download(Issues.start(), ISSUE);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, hotSpotIntent()).setup().get();
        Stub.waitUntil("article html", () -> html(activity) != null);

        assertTrue(Shadows.shadowOf(activity).getOptionsMenu().findItem(R.id.mi_gallery).isVisible());
        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_gallery);
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        ImageGalleryActivity gallery = Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup().get();
        ViewPager pager = gallery.findViewById(R.id.image_gallery_view_pager);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Picture for: First snow closes mountain pass", gallery.getSupportActionBar().getTitle());
        ImageView image = gallery.findViewById(R.id.img_view);
        Stub.waitUntil("picture", () -> image.getDrawable() != null);
    }

    /** Contents in the article menu opens the issue's table of contents. */
    @Test
    public void contentsOpensTheTableOfContents() throws Exception {
        Issues.download(Issues.start(), ISSUE);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, hotSpotIntent()).setup().get();
        DrawerLayout toc = activity.findViewById(R.id.toc_drawer_layout);
        Kiosk.contents(activity, "toc open", () -> toc.isDrawerOpen(GravityCompat.END));
    }

    /** Share sends the article's link through a chooser; print hands the article's web view to the print service. */
    @Test
    @Config(shadows = PrintService.class)
    public void shareAndPrintTheArticle() throws Exception {
        Issues.download(Issues.start(), ISSUE);
        ArticlesActivity activity = Robolectric.buildActivity(ArticlesActivity.class, hotSpotIntent()).setup().get();
        Stub.waitUntil("article html", () -> html(activity) != null);

        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_share_article);
        Intent chooser = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("First snow closes mountain pass", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("https://tageblatt.example/nord-20261127-a1", share.getStringExtra(Intent.EXTRA_TEXT));

        Shadows.shadowOf(activity).clickMenuItem(R.id.mi_print_article);
        assertEquals(activity.getString(R.string.app_name), PrintService.job);
    }
}
