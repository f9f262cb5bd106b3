package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

@RunWith(RobolectricTestRunner.class)
public class SplashDeleteOldIssuesTest {

    @Test
    public void issuesOlderThanTheSetDaysAreRemovedAtTheNextStart() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Edition edition = Issues.start();
        Product recent = Issues.download(edition, "nord-20261211");
        Product old = Issues.download(edition, "nord-20261127");
        File recentDir = PathHelper.getIssueDir(context, recent.getId(), edition);
        File oldDir = PathHelper.getIssueDir(context, old.getId(), edition);
        // the days as the settings' slider stores them: one more than the recent issue's age
        long age = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()
                - new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(recent.getPublicationDate()).getTime());
        AppPrefs.storeRemoveProductDataAfterDays(context, (int) age + 1);

        Robolectric.buildActivity(SplashActivity.class).setup().get();
        Stub.waitUntil("old issue removed", () -> !oldDir.exists());
        assertEquals(0, Stub.provided(DatabaseManager.class).retrieveStateProduct(edition, old.getId()).getVersionLocal());
        assertTrue(recentDir.exists());
        assertTrue(Stub.provided(DatabaseManager.class).retrieveStateProduct(edition, recent.getId()).getVersionLocal() > 0);
    }
}
