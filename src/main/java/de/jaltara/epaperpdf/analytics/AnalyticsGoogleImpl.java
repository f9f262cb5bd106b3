package de.jaltara.epaperpdf.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.analytics.Constants.Param;
import de.jaltara.epaperpdf.analytics.Constants.Screen;
import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
@SuppressWarnings("MissingPermission")
public class AnalyticsGoogleImpl implements Analytics {
    private static GoogleAnalytics sAnalytics;
    private static Tracker sTracker;

    @Inject
    public AnalyticsGoogleImpl(@ForApplication @NonNull Context context) {
        GoogleAnalytics.getInstance(context).setAppOptOut(!AppPrefs.isTrackingEnabled(context));
        sAnalytics = GoogleAnalytics.getInstance(context);
        sAnalytics.setAppOptOut(!AppPrefs.isTrackingEnabled(context));
    }

    @Override
    public void logEvent(String name, @Nullable Bundle params) {
        // not implemented for google backend
    }

    /**
     * Logs the app screen.
     * @param screenName the screen name that will show in analytics.
     * @param params optional params that will be passed to analytics if they are used for a screen.
     */
    @Override
    public void logScreen(String screenName, @Nullable Bundle params) {
        Tracker tracker = getDefaultTracker();

        if(tracker == null) {
            return;
        }

        // Set screen name.
        tracker.setScreenName(screenName);

        // Send screen view.
        HitBuilders.ScreenViewBuilder builder = new HitBuilders.ScreenViewBuilder()
                .setCustomDimension(6, "de.infranken.areader");

        if(params != null) {
            if (Screen.ISSUE.equals(screenName)) {
                // set edition
                builder.setCustomDimension(3, params.getString(Param.EDITION));
            }

            if (Screen.PDF.equals(screenName)) {
                builder.setCustomDimension(4, params.getString(Param.PRODUCT_TYPE));
                builder.setCustomDimension(5, params.getString(Param.PRODUCT_DATE));
            }

            if(Screen.ARTICLE.equals(screenName)) {
                builder.setCustomDimension(1, params.getString(Param.ARTICLE_ID));
                builder.setCustomDimension(2, params.getString(Param.ARTICLE_TITLE));
                builder.setCustomDimension(4, params.getString(Param.PRODUCT_TYPE));
                builder.setCustomDimension(5, params.getString(Param.PRODUCT_DATE));
            }
        }
        tracker.send(builder.build());
    }

    /**
     * This is not implemented for google backend.
     */
    @Override
    public void registerWithService(@Nullable Edition edition) {
        // not used in this impl
    }

    @Override
    public void setUserProperty(@NonNull String key, @NonNull String value) {
        // not implemented for google backend
    }

    /**
     * Gets the default {@link Tracker} for this {@link AnalyticsGoogleImpl}.
     */
    @Nullable
    synchronized private Tracker getDefaultTracker() {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(R.xml.global_tracker);
        }
        return sTracker;
    }
}
