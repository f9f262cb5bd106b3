/*
 * Stand-in for com.google.android.gms.analytics.Tracker (Google Analytics v4 of Play services, see
 * GoogleAnalytics). Only the members the project calls. Hits are kept in the tracker, as there is no
 * Analytics service on this machine to send them to.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {

    private static final String TAG = "GAv4";

    private final GoogleAnalytics mAnalytics;
    private final Map<String, String> mParams = new HashMap<>();
    private final List<Map<String, String>> mSentHits = new ArrayList<>();

    Tracker(GoogleAnalytics analytics, Context context, int configResId) {
        mAnalytics = analytics;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    mParams.put("&tid", parser.nextText());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "Tracker configuration not readable", e);
        }
    }

    /** The screen name sent with the following hits. */
    public synchronized void setScreenName(String screenName) {
        mParams.put("&cd", screenName);
    }

    /** Keeps the hit together with the tracker's parameters, unless the app opted out. */
    public synchronized void send(Map<String, String> params) {
        if (mAnalytics.getAppOptOut()) {
            return;
        }
        final Map<String, String> hit = new HashMap<>(mParams);
        hit.putAll(params);
        mSentHits.add(Collections.unmodifiableMap(hit));
        Log.d(TAG, "Hit: " + hit);
    }

    /** The hits sent so far, oldest first. */
    public synchronized List<Map<String, String>> getSentHits() {
        return new ArrayList<>(mSentHits);
    }
}
