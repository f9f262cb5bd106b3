/*
 * Stand-in for com.google.android.gms.gcm.GcmNetworkManager (GCM Network Manager of Play services; no
 * play-services-gcm is served). Only what the served birbit GcmScheduler uses. Scheduled tasks start
 * their GcmTaskService at the beginning of their execution window, while this process lives; network
 * requirement and persistence are not applied.
 */
package com.google.android.gms.gcm;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class GcmNetworkManager {

    private static GcmNetworkManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<Runnable> mPending = new ArrayList<>();
    private final List<String> mPendingServices = new ArrayList<>();

    private GcmNetworkManager(Context context) {
        mContext = context;
    }

    public static synchronized GcmNetworkManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GcmNetworkManager(context.getApplicationContext());
        }
        return sInstance;
    }

    public synchronized void schedule(final Task task) {
        final Runnable start = new Runnable() {
            @Override
            public void run() {
                synchronized (GcmNetworkManager.this) {
                    final int index = mPending.indexOf(this);
                    if (index < 0) {
                        return;
                    }
                    mPending.remove(index);
                    mPendingServices.remove(index);
                }
                mContext.startService(new Intent()
                        .setComponent(new ComponentName(mContext, task.mServiceName))
                        .putExtra(GcmTaskService.EXTRA_TAG, task.mTag)
                        .putExtra(GcmTaskService.EXTRA_EXTRAS, task.mExtras));
            }
        };
        mPending.add(start);
        mPendingServices.add(task.mServiceName);
        mHandler.postDelayed(start, task.getStartDelaySeconds() * 1000L);
    }

    public synchronized void cancelAllTasks(Class<? extends GcmTaskService> service) {
        for (int i = mPending.size() - 1; i >= 0; i--) {
            if (service.getName().equals(mPendingServices.get(i))) {
                mHandler.removeCallbacks(mPending.remove(i));
                mPendingServices.remove(i);
            }
        }
    }
}
