/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of the Firebase Remote Config
 * SDK 16-era API (the served firebase-config 21.5.0 lacks activateFetched and setConfigSettings).
 * Only the members the project calls. Values live in this instance: a fetch collects values into a
 * fetched set, activateFetched makes them the active ones, and the getters read the active set,
 * answering false / 0 for a key without a value. There is no Remote Config service on this machine:
 * a fetch completes successfully with the values a publisher sets in the Remote Config console, read
 * from remote_config.properties beside this file (the preview's free pages); keys it does not name,
 * such as the paywall switches, have no value.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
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

    /** Fetches the values of the Remote Config service; here those of remote_config.properties. */
    public synchronized Task<Void> fetch() {
        Properties values = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream("remote_config.properties")) {
            values.load(in);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
        mFetched.clear();
        values.stringPropertyNames().forEach(key -> mFetched.put(key, values.getProperty(key)));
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
