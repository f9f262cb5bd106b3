/*
 * Stand-in for com.google.android.gms.gcm.Task (GCM Network Manager of Play services; no
 * play-services-gcm is served). Only what the served birbit GcmScheduler uses: a task for a
 * GcmTaskService, run by GcmNetworkManager.
 */
package com.google.android.gms.gcm;

import android.os.Bundle;

public abstract class Task {

    final String mServiceName;
    final String mTag;
    final Bundle mExtras;

    Task(String serviceName, String tag, Bundle extras) {
        mServiceName = serviceName;
        mTag = tag;
        mExtras = extras;
    }

    /** Seconds after scheduling from which the task may run. */
    abstract long getStartDelaySeconds();
}
