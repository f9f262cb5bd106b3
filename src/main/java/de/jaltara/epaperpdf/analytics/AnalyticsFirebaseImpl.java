/*
 * Forwards analytics events and user properties straight to Firebase Analytics, and does nothing
 * for screen logging or service registration. The constructor fetches the Firebase instance for
 * the given application context and sets data collection from the tracking preference as it stands
 * at that moment.
 */
package de.jaltara.epaperpdf.analytics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;

import de.jaltara.epaperpdf.di.qualifires.ForApplication;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.AppPrefs;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AnalyticsFirebaseImpl implements Analytics {
    private FirebaseAnalytics mFirebaseAnalytics;

    @Inject
    public AnalyticsFirebaseImpl(@ForApplication @NonNull Context context) {
        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        // The preference is read once here; AnalyticsManager rechecks it before each call, and
        // that check is what stops calls after tracking is turned off.
        mFirebaseAnalytics.setAnalyticsCollectionEnabled(AppPrefs.isTrackingEnabled(context));
    }

    @Override
    public void logEvent(String name, @Nullable Bundle params) {
        mFirebaseAnalytics.logEvent(name, params);
    }

    @Override
    public void logScreen(String name, Bundle params) {
        // not implemented in firebase backend
    }

    @Override
    public void registerWithService(@Nullable Edition edition) {
        // not implemented in firebase backend
    }

    @Override
    public void setUserProperty(@NonNull String key, @NonNull String value) {
        mFirebaseAnalytics.setUserProperty(key, value);
    }
}
