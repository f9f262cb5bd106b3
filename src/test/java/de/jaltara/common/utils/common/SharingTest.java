package de.jaltara.common.utils.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    @Test
    public void offersTextWithItsLinkOrTheLinkAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        Sharing.share(new Sharing.SharingBuilder().context(activity).subject("Page 3").contentPlain("Ferry timetable")
                .contentUrl("https://tageblatt.example/a1").shareChooserTitle("Share with"));
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Page 3", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Ferry timetable\r\n\r\nhttps://tageblatt.example/a1", send.getStringExtra(Intent.EXTRA_TEXT));

        Sharing.share(new Sharing.SharingBuilder().context(activity).contentUrl("https://tageblatt.example/a2"));
        chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertNull(chooser.getStringExtra(Intent.EXTRA_TITLE));
        send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://tageblatt.example/a2", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
