package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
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
}
