package de.jaltara.epaperpdf.ui.pdf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintDocumentAdapter;
import android.support.v4.app.Fragment;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.ImageView;

import com.qozix.tileview.TileView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.PrintService;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.adapter.viewpager.PdfPageViewFragmentAdapter;
import de.jaltara.epaperpdf.events.ToggleEvent;
import de.jaltara.epaperpdf.loader.BookmarkPagesLoader;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.BookmarkedPage;

import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.PageIdsWithType;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.Issues;
import de.jaltara.epaperpdf.ui.SinglePdfViewActivity;
import de.jaltara.epaperpdf.util.AppPrefs;

/** The reader as the kiosk opens it: J5 issue, J11 article hot spot, J12 table of contents, page bookmark (J13), share and print (J18). */
@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    private static final String FREE = "nord-20261214-sport";   // supplement without billing id
    private static final String PAID = "nord-20261214";         // billing id 1101, not bought

    private Application app;
    private ContentManager content;
    private Edition edition;
    private Kiosk kiosk;

    /** What the splash and the kiosk have done before a tap: config, chosen edition, kiosk. */
    @Before
    public void startOfTheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Stub.server();
        content = Stub.provided(ContentManager.class);
        de.jaltara.epaperpdf.model.Config config = Issues.config();
        edition = config.getPublications().get(0).getEditions().get(0);
        AppPrefs.storeEdition(app, edition);
        AppPrefs.storePushEnabled(app, false);
        content.fetchKiosk(edition);
        Stub.waitUntil("kiosk", () -> content.getKiosk(edition) != null);
        kiosk = content.getKiosk(edition);
    }

    @Test
    public void opensAnIssueDownloadsItsPagesAndDrawsThemFromTheirPdfs() {
        PdfViewActivity activity = open(FREE);

        assertNotNull("issue json stored", content.getIssue(edition, FREE));
        Bitmap page1 = background(activity, FREE + "-p1");
        assertTrue("page 1 shows its PDF's text", inkedPixels(page1) > 0);

        // thumbnails and ressorts show when the navigation views are toggled on
        EventBus.getDefault().post(new ToggleEvent());
        Stub.waitUntil("thumbnails", () -> thumbnailsShown(activity) == 2);
        assertTrue(Stub.texts(activity).contains("Sport extra"));

        ((ViewPager) activity.findViewById(R.id.view_pager_pdf_pages)).setCurrentItem(1);
        Bitmap page2 = background(activity, FREE + "-p2");
        assertTrue(inkedPixels(page2) > 0);
        assertNotEquals(inkedPixels(page1), inkedPixels(page2));
    }

    @Test
    public void pagesPastThePreviewLimitShowThePlaceholderAndABuyPromptWhileUnpaid() {
        PdfViewActivity activity = open(PAID);

        assertTrue("the free first page", inkedPixels(background(activity, PAID + "-p1")) > 0);
        ((ViewPager) activity.findViewById(R.id.view_pager_pdf_pages)).setCurrentItem(1);
        Stub.waitUntil("placeholder page 2", () -> current(activity) instanceof FragmentPdfPlaceholderPageTileView);
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Stub.texts(dialog).contains(app.getString(R.string.buy_issue_dialog_title)));
    }

    @Test
    @Config(qualifiers = "land")
    public void inLandscapeTheFirstPageStandsAloneAndTheOthersPair() {
        PdfViewActivity activity = open(PAID);
        ViewPager pager = activity.findViewById(R.id.view_pager_pdf_pages);
        List<ArrayList<PageIdsWithType>> spreads = ((PdfPageViewFragmentAdapter) pager.getAdapter()).getPdfPageIds();
        assertEquals(2, spreads.size());
        assertEquals(1, spreads.get(0).size());
        assertEquals(PAID + "-p2", spreads.get(1).get(0).getId());
        assertEquals(PAID + "-p3", spreads.get(1).get(1).getId());
        assertEquals(Arrays.asList("Lokales", "Sport"),
                ((PdfPageViewFragmentAdapter) pager.getAdapter()).getRessortsForPage(1));
    }

    @Test
    public void tappingAnArticleOnThePageOpensIt() {
        String html = tapArticle(open(FREE), FREE + "-p1");
        assertTrue(html, html.contains("<h1>Ten years of the city marathon</h1>"));
        assertTrue(html, html.contains("as printed on page 1 of the issue of 14.12.2026"));
    }

    @Test
    public void theToolbarStaysAfterAnArticleIsOpenedWithTheNavigationShown() {
        PdfViewActivity activity = open(FREE);
        EventBus.getDefault().post(new ToggleEvent());
        tapArticle(activity, FREE + "-p1");
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pdf_view_app_bar_layout).getVisibility());
    }

    @Test
    public void reopeningAPartlyDownloadedIssueMarksItDownloadedOnceTheRestIsIn() {
        PdfViewActivity first = open(FREE);
        first.mDatabaseManager.changePageState(edition, product(FREE), FREE + "-p2", false);
        first.mDatabaseManager.changeProductVersion(FREE, edition.getId(), 0);
        PdfViewActivity again = open(FREE);
        Stub.waitUntil("issue marked downloaded",
                () -> again.mDatabaseManager.retrieveStateProduct(edition, FREE).getVersionLocal() > 0);
    }

    /** Taps the article hot spot of the drawn page and gives the html of the article screen it opens. */
    private static String tapArticle(PdfViewActivity activity, String pageId) {
        background(activity, pageId);
        TileView tiles = ((FragmentPdfPageTileView) current(activity)).mTileView;
        // the article's shape spans x 500..9500 and y 1500..5000 of the page's 10000 x 10000
        float x = tiles.getBaseWidth() * 0.5f * tiles.getScale() - tiles.getScrollX();
        float y = tiles.getBaseHeight() * 0.3f * tiles.getScale() - tiles.getScrollY();
        long now = android.os.SystemClock.uptimeMillis();
        tiles.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        tiles.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(de.jaltara.epaperpdf.ui.ArticlesActivity.class.getName(), started.getComponent().getClassName());
        Activity article = Robolectric.buildActivity(de.jaltara.epaperpdf.ui.ArticlesActivity.class, started).setup().get();
        Stub.waitUntil("article html", () -> de.jaltara.epaperpdf.ui.ArticlesActivityTest.html(article) != null);
        return de.jaltara.epaperpdf.ui.ArticlesActivityTest.html(article);
    }

    @Test
    public void tableOfContentsListsTheIssuesArticles() {
        PdfViewActivity activity = open(FREE);
        de.jaltara.epaperpdf.Kiosk.contents(activity, "article in the toc",
                () -> Stub.texts(activity).contains("Ten years of the city marathon"));
    }

    @Test
    public void contentsOpensTheTableOfContentsAloneNotTheNavigationDrawer() {
        PdfViewActivity activity = open(FREE);
        DrawerLayout toc = (DrawerLayout) activity.findViewById(R.id.toc_drawer_content_layout).getParent();
        DrawerLayout navigation = (DrawerLayout) activity.findViewById(R.id.drawer_fragment_container).getParent();
        // frames enough for a drawer that came along to slide in
        int[] framesOpen = {0};
        de.jaltara.epaperpdf.Kiosk.contents(activity, "toc open a while",
                () -> toc.isDrawerOpen(GravityCompat.END) && framesOpen[0]++ > 40);
        assertFalse(navigation.isDrawerVisible(GravityCompat.START));
    }

    @Test
    public void aBookmarkedPageIsStoredAndOpensOnItsOwn() throws InterruptedException {
        PdfViewActivity activity = open(FREE);
        background(activity, FREE + "-p1");
        shadowOf(activity).clickMenuItem(R.id.mi_bookmark);
        Stub.waitUntil("idle", () -> true);

        List<BookmarkedPage> pages = new BookmarkPagesLoader(app).loadInBackground();
        assertEquals(1, pages.size());
        assertEquals(FREE + "-p1", pages.get(0).getPage().getId());

        // as BookmarksActivity opens it
        Intent intent = new Intent(app, SinglePdfViewActivity.class);
        intent.putExtra("de.infranken.areader.EXTRA_BOOKMARKED_PAGE", pages.get(0));
        Activity single = Robolectric.buildActivity(SinglePdfViewActivity.class, intent).setup().get();
        TileView tiles = single.findViewById(R.id.single_page_tile_view);
        Stub.waitUntil("bookmarked page drawn", () -> tiles.getChildAt(0) instanceof ImageView
                && ((ImageView) tiles.getChildAt(0)).getDrawable() instanceof BitmapDrawable);
        assertTrue(inkedPixels(((BitmapDrawable) ((ImageView) tiles.getChildAt(0)).getDrawable()).getBitmap()) > 0);
        // the sharp tiles over it once zoomed in: without the background the view still draws the page
        tiles.getChildAt(0).setVisibility(View.GONE);
        tiles.setScale(1f);
        long start = System.currentTimeMillis();
        Stub.waitUntil("sharp tiles drawn", () -> tilesDrawn(tiles));
        long rendering = System.currentTimeMillis() - start;
        // fitted to the view, the first detail level shows the whole-page image alone
        tiles.setScale(0);
        long end = System.currentTimeMillis() + Math.max(1000, 3 * rendering);
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            assertFalse(tilesDrawn(tiles));
            Thread.sleep(20);
        }
    }

    private static boolean tilesDrawn(TileView tiles) {
        android.graphics.Canvas drawn = new android.graphics.Canvas();
        tiles.draw(drawn);
        return shadowOf(drawn).getDescription().startsWith("Bitmap");
    }

    @Test
    @Config(shadows = PrintService.class)
    public void sharesAPageAsPdfOrLinkAndPrintsItsPdf() throws Exception {
        // a device with an app that takes PDFs
        ResolveInfo pdfApp = new ResolveInfo();
        pdfApp.activityInfo = new ActivityInfo();
        pdfApp.activityInfo.packageName = "org.example.mail";
        pdfApp.activityInfo.name = "org.example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("application/pdf"), pdfApp);

        PdfViewActivity activity = open(FREE);
        background(activity, FREE + "-p1");
        shadowOf(activity).clickMenuItem(R.id.mi_share_page);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri pdf = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(pdf.getPath().endsWith(FREE + "-p1/page.pdf"));

        PrintService.adapter = null;
        shadowOf(activity).clickMenuItem(R.id.mi_print_page);
        File printed = new File(app.getCacheDir(), "printed.pdf");
        ParcelFileDescriptor out = ParcelFileDescriptor.open(printed,
                ParcelFileDescriptor.MODE_CREATE | ParcelFileDescriptor.MODE_WRITE_ONLY);
        boolean[] written = new boolean[1];
        PrintService.adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                new PrintDocumentAdapter.WriteResultCallback() {
                    @Override
                    public void onWriteFinished(PageRange[] pages) {
                        written[0] = true;
                    }
                });
        out.close();
        assertTrue(written[0]);
        assertArrayEquals(Files.readAllBytes(new File(pdf.getPath()).toPath()), Files.readAllBytes(printed.toPath()));

        // page 2 is shared as a link on the server named in the config
        ((ViewPager) activity.findViewById(R.id.view_pager_pdf_pages)).setCurrentItem(1);
        background(activity, FREE + "-p2");
        shadowOf(activity).clickMenuItem(R.id.mi_share_page);
        share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                Stub.server().getBaseUrl() + "/share/nord/nord-20261214-sport-p2"));
    }

    @Test
    public void thePreviewButtonOfTheKioskOpensTheDemoIssue() {
        IssueActivity kioskScreen = Robolectric.buildActivity(IssueActivity.class).setup().get();
        View[] button = new View[1];
        Stub.waitUntil("preview button", () -> (button[0] = visible(kioskScreen.getWindow().getDecorView(), R.id.issue_preview_btn)) != null);
        button[0].performClick();
        Intent[] started = new Intent[1];
        Stub.waitUntil("reader started", () -> (started[0] = shadowOf(kioskScreen).getNextStartedActivity()) != null);
        assertEquals(PdfViewActivity.class.getName(), started[0].getComponent().getClassName());
        Product demo = started[0].getParcelableExtra(PdfViewActivity.EXTRA_PRODUCT);
        assertEquals("nord-20261211", demo.getId());

        PdfViewActivity reader = Robolectric.buildActivity(PdfViewActivity.class, started[0]).setup().get();
        Stub.waitUntil("demo pages downloaded", () -> downloaded(reader, demo.getId()));
        // its first page is free, with its articles
        assertTrue(inkedPixels(background(reader, "nord-20261211-p1")) > 0);
        String html = tapArticle(reader, "nord-20261211-p1");
        assertTrue(html, html.contains("Ferry timetable changes in January"));
    }

    // --- helpers

    private static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = visible(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    private boolean downloaded(PdfViewActivity activity, String productId) {
        List<StatePage> pages = activity.mDatabaseManager.retrieveStatePages(edition, productId);
        if (pages == null || pages.isEmpty()) return false;
        for (StatePage p : pages) if (!p.isDownloaded()) return false;
        return true;
    }

    private Product product(String id) {
        for (Product p : kiosk.getProducts()) if (p.getId().equals(id)) return p;
        for (Product p : kiosk.getSupplements()) if (p.getId().equals(id)) return p;
        throw new AssertionError("no product " + id);
    }

    /** Starts the reader with the intent FragmentIssue builds for a tap, and waits until its pages are downloaded. */
    private PdfViewActivity open(String productId) {
        Product product = product(productId);
        Intent intent = new Intent(app, PdfViewActivity.class);
        intent.putExtra("de.infranken.areader.EXTRA_PRODUCT", product);
        intent.putExtra("de.infranken.areader.EXTRA_EDITION", edition);
        PdfViewActivity activity = Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
        Stub.waitUntil("pages downloaded", () -> downloaded(activity, productId));
        ViewPager pager = activity.findViewById(R.id.view_pager_pdf_pages);
        Stub.waitUntil("pages in the pager", () -> pager.getAdapter() != null && pager.getAdapter().getCount() > 1);
        return activity;
    }

    private static Fragment current(PdfViewActivity activity) {
        ViewPager pager = activity.findViewById(R.id.view_pager_pdf_pages);
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null && f.getView().getParent() == pager) return f;
        }
        return null;
    }

    private static int thumbnailsShown(PdfViewActivity activity) {
        android.support.v7.widget.RecyclerView thumbs = activity.findViewById(R.id.rec_view_thumbs);
        int shown = 0;
        for (int i = 0; i < thumbs.getChildCount(); i++) {
            ImageView image = findImage(thumbs.getChildAt(i));
            if (image != null && image.getDrawable() instanceof BitmapDrawable
                    && inkedPixels(((BitmapDrawable) image.getDrawable()).getBitmap()) > 0) shown++;
        }
        return shown;
    }

    private static ImageView findImage(View view) {
        if (view instanceof ImageView) return (ImageView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ImageView found = findImage(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The whole-page bitmap a page fragment shows under its tiles, once it is there. */
    private static Bitmap background(PdfViewActivity activity, String pageId) {
        ImageView[] image = new ImageView[1];
        Stub.waitUntil("page " + pageId + " drawn", () -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentPdfPageTileView && f.getView() != null
                        && pageId.equals(f.getView().getTag(R.id.tag_ids))) {
                    View child = ((FragmentPdfPageTileView) f).mTileView.getChildAt(0);
                    if (child instanceof ImageView && ((ImageView) child).getDrawable() instanceof BitmapDrawable) {
                        image[0] = (ImageView) child;
                        return true;
                    }
                }
            }
            return false;
        });
        return ((BitmapDrawable) image[0].getDrawable()).getBitmap();
    }

    private static int inkedPixels(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.red(bitmap.getPixel(x, y)) < 224) dark++;
            }
        }
        return dark;
    }
}
