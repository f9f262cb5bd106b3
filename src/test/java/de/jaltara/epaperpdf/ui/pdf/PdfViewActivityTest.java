package de.jaltara.epaperpdf.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.loader.ConfigLoader;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Config;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.model.StatePage;
import de.jaltara.epaperpdf.model.content.Kiosk;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    private Application app;
    private ContentManager content;
    private Edition edition;
    private Kiosk kiosk;

    /** What the splash and the kiosk have done before a tap: config, chosen edition, kiosk. */
    @Before
    public void startOfTheApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Stub.server();
        Field field = ConfigLoader.class.getDeclaredField("mContentManager");
        field.setAccessible(true);
        content = (ContentManager) field.get(new ConfigLoader(app));
        content.fetchConfig();
        Stub.waitUntil("config", () -> content.getConfig() != null);
        Config config = content.getConfig();
        EpApplication.setConfig(config);
        edition = config.getPublications().get(0).getEditions().get(0);
        AppPrefs.storeEdition(app, edition);
        content.fetchKiosk(edition);
        Stub.waitUntil("kiosk", () -> content.getKiosk(edition) != null);
        kiosk = content.getKiosk(edition);
    }

    /** The intent FragmentIssue builds for a tap on an issue. */
    private PdfViewActivity open(Product product) {
        Intent intent = new Intent(app, PdfViewActivity.class);
        intent.putExtra("de.infranken.areader.EXTRA_PRODUCT", product);
        intent.putExtra("de.infranken.areader.EXTRA_EDITION", edition);
        return Robolectric.buildActivity(PdfViewActivity.class, intent).setup().get();
    }

    private Product product(String id) {
        for (Product p : kiosk.getProducts()) if (p.getId().equals(id)) return p;
        for (Product p : kiosk.getSupplements()) if (p.getId().equals(id)) return p;
        throw new AssertionError("no product " + id);
    }

    @Test
    public void opensAFreeIssueDownloadsItsPagesAndShowsThemFromTheirPdfs() {
        Product sport = product("nord-20261214-sport");
        PdfViewActivity activity = open(sport);

        Stub.waitUntil("pages downloaded", () -> {
            List<StatePage> pages = activity.mDatabaseManager.retrieveStatePages(edition, sport.getId());
            if (pages == null || pages.size() != 2) return false;
            for (StatePage p : pages) if (!p.isDownloaded()) return false;
            return true;
        });
        assertNotNull(content.getIssue(edition, sport.getId()));
        ViewPager pager = activity.findViewById(R.id.view_pager_pdf_pages);
        Stub.waitUntil("pages in the pager", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        Bitmap page1 = background(activity, "nord-20261214-sport-p1");
        System.out.println("PAGE1 " + page1.getWidth() + "x" + page1.getHeight() + " dark=" + darkPixels(page1));
        System.out.println("TEXTS\n" + Stub.texts(activity));
        org.greenrobot.eventbus.EventBus.getDefault().post(new de.jaltara.epaperpdf.events.ToggleEvent());
        Stub.waitUntil("idle", () -> true);
        System.out.println("TEXTS2\n" + Stub.texts(activity));
        android.support.v7.widget.RecyclerView thumbs = activity.findViewById(R.id.rec_view_thumbs);
        System.out.println("THUMBS " + thumbs.getAdapter().getItemCount() + " children " + thumbs.getChildCount());
        pager.setCurrentItem(1);
        Bitmap page2 = background(activity, "nord-20261214-sport-p2");
        System.out.println("PAGE2 " + page2.getWidth() + "x" + page2.getHeight() + " dark=" + darkPixels(page2));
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

    private static int darkPixels(Bitmap bitmap) {
        int dark = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if (Color.red(bitmap.getPixel(x, y)) < 128) dark++;
            }
        }
        return dark;
    }
}
