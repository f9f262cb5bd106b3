/*
 * Reports article and PDF page views to the app's own analytics API, keeping unsent views in the
 * local database until a send succeeds. logScreen filters by screen name and parameters, loads the
 * stored events, appends the new one and posts the whole list with the device id. On success that
 * list is removed from the database; on failure it is stored. registerWithService posts the device
 * id and edition and only logs the outcome, while event logging and user properties are ignored.
 */
package de.jaltara.epaperpdf.analytics;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.analytics.Constants.Param;
import de.jaltara.epaperpdf.analytics.Constants.Screen;
import de.jaltara.epaperpdf.api.AnalyticsApi;
import de.jaltara.epaperpdf.api.TokenException;
import de.jaltara.epaperpdf.api.json.TrackingEvent;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.interfaces.Callbacks;
import de.jaltara.epaperpdf.managers.DeviceManager;
import de.jaltara.epaperpdf.model.Edition;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

@Singleton
public class AnalyticsMulticomImpl implements Analytics {
    @NonNull
    private final AnalyticsApi mAnalyticsApi;
    @NonNull
    private final DeviceManager mDeviceManager;
    @NonNull
    private final DatabaseManager mDatabaseManager;




    @Inject
    public AnalyticsMulticomImpl(@NonNull AnalyticsApi analyticsApi, @NonNull DeviceManager deviceManager, @NonNull DatabaseManager databaseManager) {
        mAnalyticsApi = analyticsApi;
        mDeviceManager = deviceManager;
        mDatabaseManager = databaseManager;
    }

    @Override
    public void logEvent(String name, @Nullable Bundle params) {
        // not implemented for multicom backend
    }

    @Override
    public void setUserProperty(@NonNull String key, @NonNull String value) {
        // not implemented for multicom backend
    }

    @Override
    public void registerWithService(@Nullable Edition edition) {
        // The device id comes from DeviceManager at call time, and both callbacks only log, so a
        // failed registration is not retried here.
        mAnalyticsApi.register(mDeviceManager.getDevice().deviceId(), edition, (aVoid) -> {
            Timber.d("Request to analytics services was successful.");
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                Timber.e(throwable, "Request to analytics services has failed.");
            }

            @Override
            public void onInvalidToken(@NonNull TokenException e) {
                // not important because analytics backend doesn't have userTokens
                Timber.e(e, "This shouldn't happen because analytics backend doesn't have tokens.");
            }
        });
    }

    @Override
    public void logScreen(String name, @Nullable Bundle params) {
        // parameter null
        if(params == null) {
            // Screens logged through AnalyticsManager always have a bundle, so this guard matters
            // only for direct callers.
            return;
        }

        // not interested in event
        if(!Screen.ARTICLE.equals(name) && !Screen.PDF.equals(name)) {
            return;
        }

        // issue pages without product id can't be tracked
        if(Screen.PDF.equals(name) && !params.containsKey(Param.PRODUCT_ID)) {
            return;
        }

        // tracking for articles and issue pages
        List<TrackingEvent> events = new ArrayList<>();

        // load events from database
        List<TrackingEvent> storedEvents = mDatabaseManager.retrieveTrackingEvents();
        // A null or empty result from the database just means nothing is pending.
        if(storedEvents != null && storedEvents.size() > 0) {
            events.addAll(storedEvents);
        }

        // add new event to list
        TrackingEvent.Builder builder = TrackingEvent.builder();
        // A PDF screen that reaches this point always has PRODUCT_ID, so it takes this branch; the
        // only other screens that pass the filter are articles.
        if(Screen.PDF.equals(name) && params.containsKey(Param.PRODUCT_ID)) {
            builder.event("iv");

            String issueId = params.getString(Param.PRODUCT_ID);
            // containsKey is true even for a stored null value, hence the separate null check.
            if (issueId != null) {
                builder.issue(issueId);
            }
        } else if(Screen.ARTICLE.equals(name)) {
            builder.event("av");

            String articleId = params.getString(Param.ARTICLE_ID);
            if(articleId != null) {
                builder.elem(articleId);
            }

            String issueId = params.getString(Param.PRODUCT_ID);
            if (issueId != null) {
                builder.issue(issueId);
            }
        }

        // For example, two pending events plus this view make a list of three; on success all
        // three go to removeTrackingEvents, on failure to storeTrackingEvents.
        events.add(builder.build());

        // send events to server
        mAnalyticsApi.tracking(mDeviceManager.getDevice().deviceId(), events, (aVoid) -> {
            success(events, aVoid);
        }, new Callbacks.ErrorCallback() {
            @Override
            public void onError(@NonNull Throwable throwable) {
                failure(events, throwable);
            }

            @Override
            public void onInvalidToken(@NonNull TokenException e) {
                Timber.e(e, "This shouldn't happen because analytics backend doesn't have tokens.");
            }
        });
    }

    /**
     * This receives the same list that was sent, so pending events that were included are cleared
     * together with the new one.
     */
    private void success(List<TrackingEvent> events, Void aVoid) {
        Timber.d("Request to analytics services was successful.");

        // remove successful events from database
        mDatabaseManager.removeTrackingEvents(events);

        // logging info
        for(TrackingEvent event : events) {
            Timber.d("Sent event[%s] successfully.", event);
        }
    }

    /**
     * Storing the full list keeps the new view for the next logScreen call, which resends it along
     * with the next view.
     */
    private void failure(List<TrackingEvent> events, Throwable throwable) {
        Timber.e(throwable, "Request to analytics services has failed.");

        // store failed events to database
        mDatabaseManager.storeTrackingEvents(events);

        // logging info
        for(TrackingEvent event : events) {
            Timber.e("Sending event[%s] failed.", event);
        }
    }
}
