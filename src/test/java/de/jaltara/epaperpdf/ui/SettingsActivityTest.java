package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the drawer's and the settings' entries all in sight
public class SettingsActivityTest {

    private static SettingsActivity open() {
        Stub.server();
        IssueActivity kiosk = Kiosk.open();
        Kiosk.click(Kiosk.drawer(kiosk), "Settings");
        return Kiosk.next(kiosk, SettingsActivity.class);
    }

    private static PreferenceFragment fragment(SettingsActivity settings) {
        return (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
    }

    /** Taps the entry whose title starts with the given text. */
    static void tap(SettingsActivity settings, String title) {
        ListView list = fragment(settings).getView().findViewById(android.R.id.list);
        ListAdapter entries = list.getAdapter();
        for (int i = 0; i < entries.getCount(); i++) {
            if (entries.getItem(i) instanceof Preference
                    && String.valueOf(((Preference) entries.getItem(i)).getTitle()).startsWith(title)) {
                Shadows.shadowOf(list).performItemClick(i);
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Answers the dialog the entry opened with the text, and waits for the toast that follows. */
    private static String answer(String text) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) Shadows.shadowOf(dialog).getView()).setText(text);
        ShadowToast.reset();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Kiosk.waitUntil("the answer to " + text, () -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void everyCouponIsRefusedWithTheServersMessage() {
        SettingsActivity settings = open();
        tap(settings, "Redeem coupon");
        assertEquals("Unknown coupon code.", answer("NORD-30"));
    }

    @Test
    public void registerByMailAndRestoringAnOldDeviceFindsNothing() {
        SettingsActivity settings = open();
        tap(settings, "Register");
        assertEquals("Registration sent.", answer("reader-" + System.nanoTime() + "@example.org"));
        tap(settings, "Register");
        assertEquals("This is not an e-mail address.", answer("no address"));
        tap(settings, "Restore");
        assertEquals("Could not restore the subscriptions.", answer("legacy-0001"));
    }

    @Test
    public void deleteAfterDaysTrackingAndDeviceIdAreKept() {
        SettingsActivity settings = open();
        Context context = settings;

        tap(settings, "Delete old issues");
        AlertDialog days = ShadowAlertDialog.getLatestAlertDialog();
        ((SeekBar) days.findViewById(R.id.seekbar_older_than)).setProgress(5);
        days.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(5, AppPrefs.getRemoveProductDataAfterDays(context));
        assertEquals("Delete downloaded issues after 5 days",
                fragment(settings).findPreference(context.getString(R.string.prefs_key_delete_after_days)).getSummary());

        boolean tracking = AppPrefs.isTrackingEnabled(context);
        tap(settings, "Usage statistics");
        assertEquals(!tracking, AppPrefs.isTrackingEnabled(context));

        tap(settings, "Notifications");
        assertEquals(Boolean.FALSE, AppPrefs.isPushEnabled(context)); // this build's switch keeps push off

        tap(settings, "Device ID");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String id = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        assertFalse(id.isEmpty());
        assertTrue(Stub.texts(settings).contains("Device ID " + id));
    }

    /** The debug entries are taken off the screen (SettingsFragment.onCreate); their clicks as the fragment takes them. */
    private static void debugClick(SettingsActivity settings, int key) {
        Preference entry = new Preference(settings);
        entry.setKey(settings.getString(key));
        ((SettingsActivity.SettingsFragment) fragment(settings)).onPreferenceClick(entry);
    }

    @Test
    public void debugResetVersionsAndChangeBasePathRemovingDataAndRelaunching() {
        SettingsActivity settings = open();
        Context context = settings;
        Edition nord = AppPrefs.getEdition(context);
        DatabaseManager db = new DatabaseManager(context);
        String product = db.retrieveStateProducts(nord).get(0).getProductId();
        db.changeProductVersion(product, nord.getId(), 7);

        debugClick(settings, R.string.prefs_key_reset_versions);
        assertEquals("Issue versions reset.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, db.retrieveStateProduct(nord, product).getVersionLocal());

        String basePath = AppPrefs.getBasePath(context);
        debugClick(settings, R.string.prefs_key_change_base_path);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        EditText path = (EditText) Shadows.shadowOf(dialog).getView();
        assertEquals(basePath, path.getText().toString());
        path.setText(basePath + "/");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(basePath + "/", AppPrefs.getBasePath(context));
        assertNull(AppPrefs.getEdition(context));
        assertNull(db.retrieveStateProduct(nord, product));
        assertEquals(0, context.getFilesDir().list().length);
        Intent relaunch = Shadows.shadowOf(settings).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
    }
}
