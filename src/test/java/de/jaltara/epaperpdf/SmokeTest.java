package de.jaltara.epaperpdf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import android.content.Intent;

import de.jaltara.epaperpdf.ui.SplashActivity;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void starts() {
        Stub.server();
        SplashActivity a = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stub.waitUntil("next screen", () -> Shadows.shadowOf(a).getNextStartedActivity() != null);
        System.out.println("TEXTS\n" + Stub.texts(a));
    }
}
