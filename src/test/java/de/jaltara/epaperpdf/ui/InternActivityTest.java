package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the drawer's entries all in sight
public class InternActivityTest {

    @Test
    public void eachStaticPageFromTheDrawerShowsItsContent() throws IOException {
        Stub.server();
        IssueActivity kiosk = Kiosk.open();
        String[][] pages = {{"FAQ", "faq"}, {"About", "about"}, {"Privacy", "privacy"}};
        for (String[] page : pages) {
            Kiosk.click(Kiosk.drawer(kiosk), page[0]);
            InternActivity intern = Kiosk.next(kiosk, InternActivity.class);
            assertEquals(page[0], intern.getSupportActionBar().getTitle());

            WebView web = intern.findViewById(R.id.intern_web_view);
            Uri shown = Uri.parse(Shadows.shadowOf(web).getLastLoadedUrl());
            assertEquals("file", shown.getScheme());
            String served = new String(Files.readAllBytes(new File("stubs/server/data/content/static/" + page[1]
                    + "/index.html").toPath()), StandardCharsets.UTF_8);
            assertEquals(served, new String(Files.readAllBytes(new File(shown.getPath()).toPath()), StandardCharsets.UTF_8));
        }
    }

    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    @Test
    public void mailLinksOpenAMailAppOtherLinksStayInThePage() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        WebView web = new WebView(activity);
        LiveWebViewClient client = new LiveWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(web, request("mailto:support@tageblatt.example")));
        Intent mail = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@tageblatt.example", mail.getDataString());

        assertFalse(client.shouldOverrideUrlLoading(web, request("https://tageblatt.example/faq")));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
