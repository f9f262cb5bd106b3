package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.ui.edition.SelectEditionActivity;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static Intent nextScreen(SplashActivity splash) {
        Intent[] next = new Intent[1];
        Stub.waitUntil("the next screen", () -> (next[0] = Shadows.shadowOf(splash).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartLoadsContentRegistersAndAsksForTheEdition() {
        Stub.server();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals(SelectEditionActivity.class.getName(), nextScreen(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertNotNull(splash.mContentManager.getConfig());
        assertTrue(splash.mAccountProvider.getAccessToken() != null);
        Stub.waitUntil("styles and static content", () -> PathHelper.getCssFile(splash, "default").exists()
                && new File(PathHelper.getStaticContentDir(splash, "faq"), "index.html").exists());
    }

    @Test
    public void startWithoutServerShowsTheErrorAndStays() throws Exception {
        Stub.server();
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        AppPrefs.storeBasePath(RuntimeEnvironment.getApplication(), "http://127.0.0.1:" + port);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        TextView error = splash.findViewById(R.id.splash_activity_error_msg_tv);
        Stub.waitUntil("the failed registration", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertNull(Shadows.shadowOf(splash).getNextStartedActivity());
    }
}
