package de.jaltara.epaperpdf.ui.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.managers.BillingServiceManager;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.ui.pdf.FragmentPdfPlaceholderPageTileView;
import de.jaltara.stubserver.StubServer;
import de.jaltara.stubserver.Subscriber;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.ui.ArticlesActivity;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.Issues;
import de.jaltara.epaperpdf.ui.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    @Test
    public void newsTabListsCategoriesAndACategoryItsItemsWhichOpenTheirArticle() {
        Edition edition = Issues.start();
        Intent kiosk = new Intent(RuntimeEnvironment.getApplication(), IssueActivity.class)
                .putExtra(SplashActivity.SELECTED_EDITION_KEY, edition);
        IssueActivity a = Robolectric.buildActivity(IssueActivity.class, kiosk).setup().get();
        ((ViewPager) a.findViewById(R.id.issue_fragments_view_pager)).setCurrentItem(1);
        Stub.waitUntil("categories", () -> Stub.texts(a).contains("Region\n") && Stub.texts(a).contains("Sport\n"));

        RecyclerView categories = a.findViewById(R.id.list_rv);
        categories.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue("Region opens onto its sub-category", Stub.texts(a).contains("Nord\n"));
        Intent category = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(CategoryDetailsActivity.class.getName(), category.getComponent().getClassName());

        CategoryDetailsActivity details = Robolectric.buildActivity(CategoryDetailsActivity.class, category).setup().get();
        Stub.waitUntil("feed items", () -> Stub.texts(details).contains("Bridge works start next week"));
        RecyclerView items = details.findViewById(R.id.list_rv);
        View item = items.getChildAt(0);
        Stub.waitUntil("item image", () -> ((ImageView) item.findViewById(R.id.thumbnail_image_view)).getDrawable() instanceof BitmapDrawable);

        item.performClick();
        Intent article = Shadows.shadowOf(details).getNextStartedActivity();
        assertTrue(article.getStringExtra(ArticlesActivity.EXTRA_ARTICLE_LINK_JSON).contains("/rss/article/"));
        String title = ((TextView) item.findViewById(R.id.title_text_view)).getText().toString();
        ArticlesActivity articles = Robolectric.buildActivity(ArticlesActivity.class, article).setup().get();
        Stub.waitUntil("article", () -> html(articles) != null);
        assertTrue(html(articles), html(articles).contains(title));
    }

    /** With the remote config's news paywall on, an RSS article shows only to those the subscription service lets in. */
    @Test
    public void newsPaywallShowsPlaceholderAndBuyPromptWithoutAccessAndTheArticleWithIt() throws Exception {
        Issues.start();
        Field active = FirebaseRemoteConfig.class.getDeclaredField("mActive");
        active.setAccessible(true);
        Map<String, String> values = (Map<String, String>) active.get(FirebaseRemoteConfig.getInstance());
        values.put("currentnews_paywall", "true");
        try {
            lockedUntilAccess();
        } finally {
            // the remote config outlives the test's application
            values.remove("currentnews_paywall");
        }
    }

    private static void lockedUntilAccess() {
        Intent item = new Intent(RuntimeEnvironment.getApplication(), ArticlesActivity.class)
                .putExtra(ArticlesActivity.EXTRA_ARTICLE_LINK_JSON, StubServer.current().getBaseUrl() + "/rss/article/r1");

        ArticlesActivity locked = Robolectric.buildActivity(ArticlesActivity.class, item).setup().get();
        Stub.waitUntil("buy prompt", () -> locked.getSupportFragmentManager().findFragmentByTag("BUY_DIALOG") != null);
        assertTrue(locked.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FragmentPdfPlaceholderPageTileView));
        assertNull(html(locked));

        Stub.provided(DeviceManager.class).registerDevice();
        Stub.waitUntil("device", () -> Stub.provided(DeviceManager.class).getDevice().registered());
        Subscriber.subscribe(Stub.provided(DeviceManager.class).getDevice().deviceId(), "News", "news", null);
        BillingServiceManager billing = Stub.provided(BillingServiceManager.class);
        billing.fetchNewsAccess();
        Stub.waitUntil("news access", billing::hasAccessToNewsArticle);

        ArticlesActivity open = Robolectric.buildActivity(ArticlesActivity.class, item).setup().get();
        Stub.waitUntil("article", () -> html(open) != null);
        assertTrue(html(open).contains("Bridge works start next week"));
        assertNull(open.getSupportFragmentManager().findFragmentByTag("BUY_DIALOG"));
    }

    /** The html of the article's web view, or null. */
    static String html(ArticlesActivity activity) {
        WebView web = webView(activity.getWindow().getDecorView());
        ShadowWebView.LoadDataWithBaseURL data = web == null ? null : Shadows.shadowOf(web).getLastLoadDataWithBaseURL();
        return data == null ? null : data.data;
    }

    private static WebView webView(View view) {
        if (view instanceof WebView && view.isShown()) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
