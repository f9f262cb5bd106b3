package de.jaltara.epaperpdf.analytics;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentValues;
import android.database.DatabaseUtils;

import com.google.gson.JsonObject;

import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.database.DbHelperEvents;
import de.jaltara.epaperpdf.model.Product;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static boolean received(StubServer server, String event, String issue) {
        for (JsonObject e : server.getTrackingEvents()) {
            if (event.equals(e.get("event").getAsString()) && e.has("issue") && issue.equals(e.get("issue").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void pageViewsReachTheTrackingRouteOnlyWhileTrackingIsOnWithTheQueuedOnes() throws Exception {
        StubServer server = Stub.server();
        AnalyticsManager manager = Stub.provided(AnalyticsManager.class);
        String off = UUID.randomUUID().toString();
        String queued = UUID.randomUUID().toString();
        String on = UUID.randomUUID().toString();

        // an event whose sending failed earlier waits in the table
        ContentValues row = new ContentValues();
        row.put("getTime", "20261211T080000");
        row.put("getEvent", "iv");
        row.put("getIssue", queued);
        DbHelperEvents.getInstance(app).getWritableDatabase().insert("tracking_event", null, row);

        AppPrefs.storeTrackingEnabled(app, false);
        manager.logScreen(Constants.Screen.PDF, Product.Type.newspaper, "2026-12-11", off);
        AppPrefs.storeTrackingEnabled(app, true);
        manager.logScreen(Constants.Screen.PDF, Product.Type.newspaper, "2026-12-11", on);

        Stub.waitUntil("page view at the tracking route", () -> received(server, "iv", on));
        assertTrue("the queued event goes along", received(server, "iv", queued));
        assertFalse("nothing while tracking is off", received(server, "iv", off));
        Stub.waitUntil("sent rows deleted", () -> DatabaseUtils.queryNumEntries(
                DbHelperEvents.getInstance(app).getReadableDatabase(), "tracking_event") == 0);
    }

    /** A page view of a product without id is left out, and the next one still goes. */
    @Test
    public void pageViewOfAProductWithoutIdIsSkipped() {
        StubServer server = Stub.server();
        AnalyticsManager manager = Stub.provided(AnalyticsManager.class);
        String next = UUID.randomUUID().toString();
        AppPrefs.storeTrackingEnabled(app, true);
        manager.logScreen(Constants.Screen.PDF, Product.Type.newspaper, "2026-12-11", null);
        manager.logScreen(Constants.Screen.PDF, Product.Type.newspaper, "2026-12-11", next);
        Stub.waitUntil("page view at the tracking route", () -> received(server, "iv", next));
    }
}
