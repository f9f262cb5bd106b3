/*
 * Queue job that runs only once the job queue sees a network connection. It then announces the
 * connection by posting an OnConnectionAvailable event on the default EventBus, and failures are
 * cancelled rather than retried.
 */
package de.jaltara.epaperpdf.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.jaltara.epaperpdf.events.OnConnectionAvailable;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

public class ConnectionListeningJob extends Job {

    public static final int PRIORITY = 1;

    public ConnectionListeningJob() {
        // requireNetwork keeps the job waiting in the queue while offline, which is what makes its
        // running a connectivity signal.
        super(new Params(PRIORITY).requireNetwork());
    }

    @Override
    public void onAdded() {
        Timber.d("onAdded ConnectionListeningJob");
    }

    @Override
    public void onRun() throws Throwable {
        Timber.d("onRun ConnectionListeningJob");
        EventBus.getDefault().post(new OnConnectionAvailable());
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Timber.d("onCancel ConnectionListeningJob");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
