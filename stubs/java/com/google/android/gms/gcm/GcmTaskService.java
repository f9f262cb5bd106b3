/*
 * Stand-in for com.google.android.gms.gcm.GcmTaskService (GCM Network Manager of Play services; no
 * play-services-gcm is served), the base of birbit's GcmJobSchedulerService. Each start runs
 * onRunTask on a background thread with the task's tag and extras; its result is not acted on.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmTaskService extends Service {

    static final String EXTRA_TAG = "com.google.android.gms.gcm.TAG";
    static final String EXTRA_EXTRAS = "com.google.android.gms.gcm.EXTRAS";

    public abstract int onRunTask(TaskParams params);

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String tag = intent == null ? null : intent.getStringExtra(EXTRA_TAG);
        final Bundle extras = intent == null ? null : intent.getBundleExtra(EXTRA_EXTRAS);
        if (tag == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            try {
                onRunTask(new TaskParams(tag, extras == null ? new Bundle() : extras));
            } finally {
                stopSelf(startId);
            }
        }, "GcmTaskService-" + tag).start();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
