package de.jaltara.epaperpdf.ui.edition;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.ui.IssueActivity;
import de.jaltara.epaperpdf.ui.SplashActivity;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class SelectEditionActivityTest {

    private static SelectEditionActivity firstStart() {
        Stub.server();
        return (SelectEditionActivity) Stub.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    @Test
    public void chosenEditionIsStoredAndTheKioskOpens() {
        SelectEditionActivity editions = firstStart();
        PickerEditionsView picker = (PickerEditionsView) editions.findViewById(R.id.editions_view);
        Stub.waitUntil("the editions", () -> picker.mEditionPicker.getDisplayedValues() != null);
        assertEquals("Tageblatt Sued", picker.mEditionPicker.getDisplayedValues()[1]);

        picker.mEditionPicker.setValue(1);
        editions.findViewById(R.id.select_edition_btn_start_reading).performClick();

        assertEquals("sued", AppPrefs.getEdition(editions).getId());
        Activity kiosk = Stub.next(editions);
        assertTrue(kiosk instanceof IssueActivity);
    }

    /** An edition without a first month or topic, chosen after one with them, keeps none of the earlier one's. */
    @Test
    public void anEditionChosenLaterKeepsNoValueOfTheEarlierOne() {
        Context context = RuntimeEnvironment.getApplication();
        AppPrefs.storeEdition(context, Edition.builder().id("nord").name("Tageblatt Nord").firstMonth("2026-11")
                .notificationTopic("tageblatt-nord").build());
        AppPrefs.storeEdition(context, Edition.builder().id("sued").name("Tageblatt Sued").firstMonth(null)
                .notificationTopic(null).build());

        assertNull(AppPrefs.getEdition(context).getFirstMonth());
        assertNull(AppPrefs.getEdition(context).getNotificationTopic());
    }

    @Test
    public void backLeadsToTheGroupsAndTheChosenGroupNarrowsTheEditions() {
        SelectEditionActivity editions = firstStart();
        editions.onBackPressed();
        SelectEditionActivity groups = (SelectEditionActivity) Stub.next(editions);
        Stub.waitUntil("the groups", () -> Stub.texts(groups).contains("Berliner Morgenpost Kompakt"));

        groups.findViewById(R.id.edition_right_image_view).performClick();

        assertEquals("Berliner Morgenpost Kompakt", AppPrefs.getEditionsHierarchy(groups).getGroupName());
        PickerEditionsView picker = (PickerEditionsView) Stub.next(groups).findViewById(R.id.editions_view);
        Stub.waitUntil("the group's editions", () -> picker.mEditionPicker.getDisplayedValues() != null);
        assertArrayEquals(new String[]{"Tageblatt Sued"}, picker.mEditionPicker.getDisplayedValues());
    }
}
