/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings of the Firebase Remote
 * Config SDK 16-era API (the served firebase-config 21.5.0 lacks it). Only the members the project calls.
 */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    /** In developer mode fetches are not throttled; this stand-in never throttles. */
    private final boolean mDeveloperModeEnabled;

    private FirebaseRemoteConfigSettings(Builder builder) {
        mDeveloperModeEnabled = builder.mDeveloperModeEnabled;
    }

    public static class Builder {
        private boolean mDeveloperModeEnabled;

        public Builder setDeveloperModeEnabled(boolean enabled) {
            mDeveloperModeEnabled = enabled;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
