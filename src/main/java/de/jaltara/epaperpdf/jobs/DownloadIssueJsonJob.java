/*
 * Queue job that asks the content manager to fetch one issue's JSON from a relative URL for a
 * given edition and issue id. It waits for an unmetered connection and is cancelled, not retried,
 * if fetching throws.
 */
package de.jaltara.epaperpdf.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Edition;

import timber.log.Timber;

public class DownloadIssueJsonJob extends Job {

    public static final int PRIORITY = 1;

    @NonNull
    private ContentManager mContentManager;

    @NonNull
    private String mIssueId;

    @NonNull
    private Edition mEdition;

    @NonNull
    private String mJsonRelativeUrl;

    public DownloadIssueJsonJob(
            @NonNull ContentManager contentManager,
            @NonNull String issueId,
            @NonNull Edition edition,
            @NonNull String jsonRelativeUrl
    ) {
        // requireUnmeteredNetwork holds the job back on metered connections such as mobile data.
        // With no single-instance key, repeated enqueues for the same issue are all kept.
        super(new Params(PRIORITY).requireUnmeteredNetwork().requireNetwork());
            mContentManager = contentManager;
            mIssueId = issueId;
            mEdition = edition;
            mJsonRelativeUrl = jsonRelativeUrl;
    }

    @Override
    public void onAdded() {
        Timber.d("onAdded DownloadIssueJsonJob");
    }

    @Override
    public void onRun() throws Throwable {
        Timber.d("onRun DownloadIssueJsonJob");
        mContentManager.fetchIssue(mJsonRelativeUrl, mEdition, mIssueId);
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Timber.d("onCancel DownloadIssueJsonJob");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // A thrown fetch error ends the job for good, so a caller that wants another attempt must
        // enqueue a new job.
        return RetryConstraint.CANCEL;
    }
}
