/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of the Firebase Remote Config
 * SDK 16-era API (the served firebase-config 21.5.0 lacks activateFetched and setConfigSettings).
 * Only the members the project calls. Values live in this instance: a fetch collects values into a
 * fetched set, activateFetched makes them the active ones, and the getters read the active set,
 * answering false / 0 for a key without a value. There is no Remote Config service on this machine,
 * so a fetch completes successfully without new values.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class FirebaseRemoteConfig {

    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static FirebaseRemoteConfig sInstance;

    private final Map<String, String> mFetched = new HashMap<>();
    private final Map<String, String> mActive = new HashMap<>();
    private boolean mHasUnactivatedFetch;
    private FirebaseRemoteConfigSettings mSettings = new FirebaseRemoteConfigSettings.Builder().build();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (sInstance == null) {
            sInstance = new FirebaseRemoteConfig();
        }
        return sInstance;
    }

    public synchronized void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        mSettings = settings;
    }

    /** Fetches the values of the Remote Config service; here the fetched set stays as it is. */
    public synchronized Task<Void> fetch() {
        mHasUnactivatedFetch = true;
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the active ones; false when nothing new was fetched. */
    public synchronized boolean activateFetched() {
        if (!mHasUnactivatedFetch) {
            return false;
        }
        mHasUnactivatedFetch = false;
        mActive.clear();
        mActive.putAll(mFetched);
        return true;
    }

    public synchronized boolean getBoolean(String key) {
        final String value = mActive.get(key);
        return value != null && TRUE.matcher(value.trim()).matches();
    }

    public synchronized long getLong(String key) {
        final String value = mActive.get(key);
        if (value == null) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
