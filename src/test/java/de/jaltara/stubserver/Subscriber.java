package de.jaltara.stubserver;

import com.google.gson.JsonObject;

/**
 * Test support: a paid reader. Nothing in the app or the server grants a subscription; a test hands the running
 * server one for its device, as the subscription service holds it once bought.
 */
public final class Subscriber {

    private Subscriber() {
    }

    /** Gives the registered device a subscription from 1 Nov 2026 for a year: "epaper" of the edition, or "news". */
    public static void subscribe(String deviceId, String name, String type, String editionId) {
        SuseBackend suse = StubServer.current().mSuse;
        synchronized (suse) {
            SuseBackend.Device device = suse.mDevices.get(deviceId);
            JsonObject subscription = new JsonObject();
            subscription.addProperty("id", device.subscriptions.size() + 1);
            subscription.addProperty("subscriptionId", type + "-" + editionId);
            subscription.addProperty("subscriptionName", name);
            subscription.addProperty("type", type);
            subscription.addProperty("editionId", editionId);
            subscription.addProperty("startDate", "2026-11-01T00:00:00");
            subscription.addProperty("endDate", "2027-10-31T23:59:59");
            device.subscriptions.add(subscription);
        }
    }
}
