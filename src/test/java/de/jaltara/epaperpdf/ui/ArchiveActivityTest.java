package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.PathHelper;

@RunWith(RobolectricTestRunner.class)
public class ArchiveActivityTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsMonthsWithTheirIssuesFromTheServer() {
        Issues.start();
        ArchiveActivity a = open(false);
        Stub.waitUntil("archive", () -> issueViews(a).size() == 3);
        String texts = Stub.texts(a);
        assertTrue(texts, texts.contains("December") && texts.contains("November"));

        // within the hour the archive is shown from what was stored, month by month
        ArchiveActivity again = open(false);
        Stub.waitUntil("stored archive", () -> issueViews(again).size() == 3);
    }

    @Test
    public void downloadedViewListsOnlyDownloadedIssuesAndDeletesOneThenAll() throws Exception {
        Edition edition = Issues.start();
        Product first = Issues.download(edition, "nord-20261211");
        Product second = Issues.download(edition, "nord-20261127");
        File firstDir = PathHelper.getIssueDir(context, first.getId(), edition);
        File secondDir = PathHelper.getIssueDir(context, second.getId(), edition);

        ArchiveActivity a = open(true);
        Stub.waitUntil("downloaded issues", () -> issueViews(a).size() == 2);

        Shadows.shadowOf(a).clickMenuItem(R.id.mi_delete);
        ShadowLooper.idleMainLooper();
        issueViews(a).get(0).performClick();
        confirm(a, "DELETE");
        Stub.waitUntil("issue folder removed", () -> !firstDir.exists());
        assertEquals(0, a.mDatabaseManager.retrieveStateProduct(edition, first.getId()).getVersionLocal());
        assertNull(a.mDatabaseManager.retrieveStatePages(edition, first.getId()));
        assertEquals(1, issueViews(a).size());

        Shadows.shadowOf(a).clickMenuItem(R.id.mi_delete_all);
        confirm(a, "DELETEALL");
        Stub.waitUntil("all folders removed", () -> !secondDir.exists());
        assertEquals(0, a.mDatabaseManager.retrieveStateProduct(edition, second.getId()).getVersionLocal());
        assertEquals(0, issueViews(a).size());
    }

    /** The drawer's other archive view takes the place of the archive in front, so one archive is left. */
    @Test
    public void drawersDownloadedIssuesReplacesTheArchive() {
        Issues.start();
        ArchiveActivity a = open(false);
        Kiosk.click(Kiosk.drawer(a), "Downloaded issues");
        Intent started = Shadows.shadowOf(a).getNextStartedActivity();
        assertTrue(started.getBooleanExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, false));
        assertTrue("the archive in front makes way", (started.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static void confirm(ArchiveActivity a, String dialogTag) {
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) a.getSupportFragmentManager().findFragmentByTag(dialogTag);
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private ArchiveActivity open(boolean downloadedOnly) {
        Intent intent = new Intent(context, ArchiveActivity.class);
        intent.putExtra(ArchiveActivity.KEY_EXTRA_OFFLINE_ARCHIVE, downloadedOnly);
        return Robolectric.buildActivity(ArchiveActivity.class, intent).setup().get();
    }

    /** The issue entries shown in the month lists. */
    static List<View> issueViews(ArchiveActivity a) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<View> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && view.getId() == R.id.archive_month_issues) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; i < list.getChildCount(); i++) {
                out.add(list.getChildAt(i));
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
