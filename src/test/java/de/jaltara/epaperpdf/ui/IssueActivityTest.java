package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.adapter.viewpager.KioskIssueViewPagerAdapter;
import de.jaltara.epaperpdf.managers.SyncManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class IssueActivityTest {

    private TimeZone mZone;

    /** The app reads publication dates as German dates; the device is in Germany. */
    @Before
    public void inGermany() {
        mZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Berlin"));
    }

    @After
    public void back() {
        TimeZone.setDefault(mZone);
    }

    private static IssueActivity kiosk(String editionId) {
        Stub.server();
        AppPrefs.storeEdition(RuntimeEnvironment.getApplication(), Edition.builder().id(editionId).name(editionId)
                .firstMonth("2026-11").notificationTopic(null).build());
        return (IssueActivity) Stub.next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    private static KioskIssueViewPagerAdapter issuesOf(IssueActivity kiosk, String editionId) {
        ViewPager pager = kiosk.findViewById(R.id.issue_main_view_pager);
        KioskIssueViewPagerAdapter issues = (KioskIssueViewPagerAdapter) pager.getAdapter();
        Stub.waitUntil("the issues of " + editionId, () -> issues.getCount() > 0
                && issues.get(0).getProduct().getId().startsWith(editionId) && issues.get(0).getStateProduct() != null
                && issues.getViewForPosition(0) != null);
        return issues;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void kioskShowsTheEditionsIssuesWithTheirSupplements() {
        IssueActivity kiosk = kiosk("nord");
        KioskIssueViewPagerAdapter issues = issuesOf(kiosk, "nord");

        assertEquals(2, issues.getCount());
        View newest = issues.getViewForPosition(0);
        assertEquals("Monday", text(newest, R.id.issue_weekday_lbl));
        assertEquals("14 December 2026", text(newest, R.id.issue_date_lbl));
        assertTrue(text(newest, R.id.issue_size_lbl).matches("\\d+ KB"));
        assertEquals(R.drawable.ic_issue_state_download,
                shadowOf(((ImageView) newest.findViewById(R.id.issue_preview_state_img)).getDrawable()).getCreatedFromResId());

        RecyclerView supplements = kiosk.findViewById(R.id.issue_supplements_recycler_view);
        assertEquals(1, supplements.getAdapter().getItemCount());
        assertEquals("Sport extra 14.12.2026", text(supplements.getChildAt(0), R.id.supplement_title_lbl));

        // the sheet opens for readers with a bought issue; others are asked to buy one
        kiosk.findViewById(R.id.button_supplements).performClick();
        assertTrue(Stub.texts(ShadowDialog.getLatestDialog()).contains(kiosk.getString(R.string.supplements_buy_issue_msg)));

        // the older issue has none
        ((ViewPager) kiosk.findViewById(R.id.issue_main_view_pager)).setCurrentItem(1);
        assertEquals(0, supplements.getAdapter().getItemCount());
    }

    @Test
    public void aLoggedInReaderWithoutSubscriptionStillSeesBuy() {
        IssueActivity kiosk = kiosk("nord");
        issuesOf(kiosk, "nord");
        Synced synced = new Synced();
        EventBus.getDefault().register(synced);
        kiosk.findViewById(R.id.issue_log_in_lbl).performClick();
        Kiosk.logIn(kiosk.getSupportFragmentManager(), "anna", "anna-secret");
        Kiosk.waitUntil("the sync after the log-in", () -> synced.done);

        IssueActivity again = Robolectric.buildActivity(IssueActivity.class).setup().get();
        assertEquals("Buy", text(issuesOf(again, "nord").getViewForPosition(0), R.id.issue_buy_btn));
    }

    /** Notes when the issues bought and subscribed are stored after the log-in. */
    public static class Synced {
        volatile boolean done;

        @Subscribe
        public void on(SyncManager.OnSyncSuccess event) {
            done = true;
        }
    }

    @Test
    public void choosingAnotherEditionInTheToolbarReloadsTheKiosk() {
        IssueActivity kiosk = kiosk("nord");
        issuesOf(kiosk, "nord");
        Spinner editions = kiosk.findViewById(R.id.issue_edition_selector);
        Stub.waitUntil("the editions", () -> editions.getAdapter() != null && editions.getAdapter().getCount() == 2);

        editions.setSelection(1);

        issuesOf(kiosk, "sued");
        assertEquals("sued", AppPrefs.getEdition(kiosk).getId());
    }

    @Test
    public void drawerOpensEachOfItsScreens() throws Exception {
        IssueActivity kiosk = kiosk("nord");
        assertTrue("the menu icon toggles the drawer", kiosk.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(kiosk.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter mailto = new IntentFilter(Intent.ACTION_SENDTO);
        mailto.addDataScheme("mailto");
        mailto.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(kiosk.getPackageManager()).addIntentFilterForActivity(mail, mailto);

        String[][] entries = {{"Kiosk", null}, {"Archive", "ArchiveActivity false"},
                {"Downloaded issues", "ArchiveActivity true"}, {"Bookmarks", "BookmarksActivity"},
                {"Settings", "SettingsActivity"}, {"FAQ", "InternActivity faq"}, {"About", "InternActivity about"},
                {"Privacy", "InternActivity privacy"}, {"Contact", "android.intent.action.CHOOSER"}};
        RecyclerView items = kiosk.findViewById(R.id.drawer_fragment_container).findViewById(R.id.recycler_view);
        assertEquals(entries.length + 1, items.getAdapter().getItemCount());
        for (String[] entry : entries) {
            row(items, entry[0]).performClick();
            Intent started = shadowOf(kiosk).getNextStartedActivity();
            assertEquals(entry[0], entry[1], started == null ? null : started.getComponent() == null ? started.getAction()
                    : started.getComponent().getShortClassName().replace(".ui.", "") + extra(started));
        }

        row(items, "Log in").performClick();
        Stub.waitUntil("the log-in dialog", () -> kiosk.getSupportFragmentManager().findFragmentByTag("LOG_IN_DLG") != null);
    }

    private static String extra(Intent intent) {
        if (intent.hasExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE)) {
            return " " + intent.getBooleanExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, false);
        }
        return intent.hasExtra(InternActivity.EXTRA_STATIC_CONTENT_NAME)
                ? " " + intent.getStringExtra(InternActivity.EXTRA_STATIC_CONTENT_NAME) : "";
    }

    private static View row(RecyclerView items, String title) {
        for (int i = 0; i < items.getAdapter().getItemCount(); i++) {
            items.scrollToPosition(i);
            Stub.waitUntil("the drawer's row " + i, () -> !items.isLayoutRequested());
            View row = items.findViewHolderForAdapterPosition(i).itemView;
            if (title.equals(text(row, R.id.toc_child_article_title))) {
                return row;
            }
        }
        throw new AssertionError("no drawer entry " + title);
    }

    @Test
    public void firstKioskShowsTheTrackingNoticeOnce() {
        IssueActivity kiosk = kiosk("nord");
        Dialog notice = ((DialogFragment) kiosk.getSupportFragmentManager().findFragmentByTag("DOWNLOAD")).getDialog();
        assertTrue(Stub.texts(notice.getWindow().getDecorView()).contains(kiosk.getString(R.string.tracking_hint_dialog_text)));

        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Stub.waitUntil("the tracking default", () -> AppPrefs.isTrackingSet(kiosk));

        assertNull(Robolectric.buildActivity(IssueActivity.class).setup().get().getSupportFragmentManager().findFragmentByTag("DOWNLOAD"));
    }

    @Test
    public void anOlderBuildThanTheConfigRequiresIsAskedToUpdate() {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 0;
        kiosk("nord");
        String texts = "";
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            texts += Stub.texts(dialog.getWindow().getDecorView());
        }
        assertTrue(texts, texts.contains("Update available\nPlease update the app.\nLater\nUpdate"));
    }
}
