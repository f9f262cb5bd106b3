package de.jaltara.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Analytics backend below {@code <base>/analytics/}: device registrations and tracking events, accepted with the
 * api key of settings.json and kept; GET received lists what came in.
 */
final class AnalyticsBackend implements Exchange.Handler {

    private final JsonObject mSettings;
    private final List<JsonObject> mRegistrations = new ArrayList<>();
    private final List<JsonObject> mEvents = new ArrayList<>();

    AnalyticsBackend(File dir) throws IOException {
        mSettings = Exchange.read(new File(dir, "settings.json")).getAsJsonObject();
    }

    synchronized List<JsonObject> getRegistrations() {
        return new ArrayList<>(mRegistrations);
    }

    synchronized List<JsonObject> getEvents() {
        return new ArrayList<>(mEvents);
    }

    @Override
    public synchronized void handle(Exchange ex) throws IOException {
        if (ex.is("GET", "received")) {
            JsonArray registrations = new JsonArray();
            mRegistrations.forEach(registrations::add);
            JsonArray events = new JsonArray();
            mEvents.forEach(events::add);
            JsonObject received = new JsonObject();
            received.add("registrations", registrations);
            received.add("events", events);
            ex.json(200, received);
            return;
        }
        if (!ex.is("POST", "register") && !ex.is("POST", "tracking")) {
            ex.notFound();
            return;
        }
        JsonObject body = ex.body();
        if (!mSettings.get("apiKey").equals(body.get("apiKey"))) {
            ex.error(403, "Unknown api key.");
        } else if (body.get("instanceId") == null || body.get("instanceId").isJsonNull()) {
            ex.error(400, "instanceId missing.");
        } else if (ex.is("POST", "register")) {
            mRegistrations.add(body);
            ex.noContent();
        } else if (!(body.get("events") instanceof JsonArray)) {
            ex.error(400, "events missing.");
        } else {
            List<JsonObject> events = new ArrayList<>();
            for (JsonElement element : body.getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                if (event.get("event") == null || event.get("event").isJsonNull()
                        || event.get("time") == null || event.get("time").isJsonNull()) {
                    ex.error(400, "Every event needs its event and time.");
                    return;
                }
                JsonObject kept = event.deepCopy();
                kept.add("instanceId", body.get("instanceId"));
                events.add(kept);
            }
            mEvents.addAll(events);
            ex.noContent();
        }
    }
}
