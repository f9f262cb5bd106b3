package de.jaltara.epaperpdf.ui;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import de.jaltara.epaperpdf.Kiosk;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.Stub;
import de.jaltara.epaperpdf.events.BillingEvents;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.stubserver.Subscriber;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp") // the drawer's and the settings' entries all in sight
public class SubscriptionsInfoActivityTest {

    /** Notes when the subscriptions fetched after the log-in are stored. */
    public static class Fetched {
        volatile boolean done;

        @Subscribe
        public void on(BillingEvents.OnSubscriptionsPersisted event) {
            done = true;
        }
    }

    @Test
    public void listsTheSubscriptionsTheServiceHoldsAfterTheLogIn() {
        Stub.server();
        IssueActivity kiosk = Kiosk.open();
        String device = Stub.provided(DeviceManager.class).getDevice().deviceId();
        Subscriber.subscribe(device, "Tageblatt Nord digital", "epaper", "nord");
        Subscriber.subscribe(device, "News", "news", null);
        Fetched fetched = new Fetched();
        EventBus.getDefault().register(fetched);
        kiosk.findViewById(R.id.issue_log_in_lbl).performClick();
        Kiosk.logIn(kiosk.getSupportFragmentManager(), "anna", "anna-secret");
        Kiosk.waitUntil("the subscriptions", () -> fetched.done);

        Kiosk.click(Kiosk.drawer(kiosk), "Settings");
        SettingsActivity settings = Kiosk.next(kiosk, SettingsActivity.class);
        SettingsActivityTest.tap(settings, "My subscriptions");
        SubscriptionsInfoActivity info = Kiosk.next(settings, SubscriptionsInfoActivity.class);

        RecyclerView list = info.findViewById(R.id.subscriptions_info_rec_view);
        Kiosk.waitUntil("the list", () -> list.getChildCount() == 2);
        String texts = Stub.texts(info);
        assertEquals(texts, true, texts.contains("Tageblatt Nord digital\n1 Nov 2026 - 31 Oct 2027\nNews\n"));
    }
}
