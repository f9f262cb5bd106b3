/*
 * Stand-in for com.crashlytics.android.Crashlytics (Fabric Crashlytics, served by no registry). Only
 * the members the project calls: the kit started through Fabric.with, and the user identifier, kept
 * for crash reports, which go nowhere here.
 */
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {

    private static final String TAG = "Crashlytics";
    private static volatile String sUserIdentifier;

    public static void setUserIdentifier(String identifier) {
        sUserIdentifier = identifier;
        Log.d(TAG, "User identifier: " + identifier);
    }
}
