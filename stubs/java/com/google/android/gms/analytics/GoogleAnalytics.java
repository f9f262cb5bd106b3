/*
 * Stand-in for com.google.android.gms.analytics.GoogleAnalytics (Google Analytics v4 of Play
 * services; the only served play-services-analytics, 8.4.0, fails at run time against the Play
 * services base in use). Only the members the project calls.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private final Context mContext;
    private volatile boolean mAppOptOut;

    private GoogleAnalytics(Context context) {
        mContext = context;
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics(context.getApplicationContext());
        }
        return sInstance;
    }

    /** While opted out, trackers drop every hit. */
    public void setAppOptOut(boolean optOut) {
        mAppOptOut = optOut;
    }

    public boolean getAppOptOut() {
        return mAppOptOut;
    }

    /** A tracker configured by the xml resource (its ga_trackingId string). */
    public Tracker newTracker(int configResId) {
        return new Tracker(this, mContext, configResId);
    }
}
