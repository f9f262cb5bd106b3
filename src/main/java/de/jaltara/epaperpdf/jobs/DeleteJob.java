/*
 * Queue job that recursively deletes one file or directory and logs whether deletion succeeded. A
 * missing target is a no-op, and a failed delete only logs, so the job is never retried.
 */
package de.jaltara.epaperpdf.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.jaltara.common.utils.io.Files;

import java.io.File;

import timber.log.Timber;

public class DeleteJob extends Job {
    private static final int PRIORITY = 1;
    private static final String GROUP = "io";

    @NonNull
    private final File mTarget;

    public DeleteJob(@NonNull File target) {
        // The shared "io" group makes these jobs run one after another with other io jobs, and
        // keying single-instance on the absolute path keeps at most one waiting delete per target.
        super(new Params(PRIORITY).groupBy(GROUP).singleInstanceBy(target.getAbsolutePath()));
        mTarget = target;
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public void onRun() throws Throwable {
        if (mTarget.exists()) {
            if (Files.deleteRecursive(mTarget)) {
                Timber.d(mTarget + " has been successfully removed");
            } else {
                Timber.d(mTarget + " could not be removed");
            }
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // do nothing
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }
}
