/*
 * Stand-in for com.google.android.gms.gcm.TaskParams (GCM Network Manager of Play services; no
 * play-services-gcm is served). Only what the served birbit GcmJobSchedulerService uses.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public class TaskParams {

    private final String mTag;
    private final Bundle mExtras;

    public TaskParams(String tag, Bundle extras) {
        mTag = tag;
        mExtras = extras;
    }

    public String getTag() {
        return mTag;
    }

    public Bundle getExtras() {
        return mExtras;
    }
}
