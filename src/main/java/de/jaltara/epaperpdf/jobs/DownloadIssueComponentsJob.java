/*
 * Queue job that, once online, looks up an issue's parsed data through the content manager and
 * hands each component to the download controller, with the issue's local directory as the
 * destination. If the issue data is not there yet, it throws, and the retry policy re-runs it with
 * backoff so it can pick the issue up later. Only one job is kept queued per issue id.
 */
package de.jaltara.epaperpdf.jobs;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.jaltara.epaperpdf.DownloadController;
import de.jaltara.epaperpdf.managers.ContentManager;
import de.jaltara.epaperpdf.model.Component;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.util.PathHelper;

import timber.log.Timber;

public class DownloadIssueComponentsJob extends Job {

    public static final int PRIORITY = 1;

    @NonNull
    private DownloadController mDownloadController;

    @NonNull
    private String mIssueId;

    @NonNull
    private Edition mEdition;

    ContentManager mContentManager;

    public DownloadIssueComponentsJob(
            @NonNull DownloadController downloadController,
            @NonNull ContentManager contentManager,
            @NonNull String issueId,
            @NonNull Edition edition
    ) {
        super(new Params(PRIORITY).requireNetwork().singleInstanceBy(issueId));
        mDownloadController = downloadController;
        mIssueId = issueId;
        mEdition = edition;
        mContentManager = contentManager;
    }

    @Override
    public void onAdded() {
        Timber.d("onAdded DownloadIssueJsonJob");
    }

    @Override
    public void onRun() throws Throwable {
        Timber.d("onRun DownloadIssueJsonJob");
        Issue issue = mContentManager.getIssue(mEdition, mIssueId);
        if(issue != null) {
            // An issue without a component list completes the job without downloading anything.
            if(issue.getComponents() != null) {
                for(Component component : issue.getComponents()) {
                    mDownloadController.downloadComponent(component, PathHelper.getIssueDir(getApplicationContext(), mIssueId, mEdition));
                }
            }
        } else {
            // Throwing here, rather than returning, is what triggers the backoff retry below.
            throw new Throwable("Issue JSON is not available yet.");
        }
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        Timber.d("onCancel DownloadIssueJsonJob");
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Every failure is retried with an exponential backoff built from a fixed count of 5 and a
        // 100 ms base, bounded by the job's retry limit.
        return RetryConstraint.createExponentialBackoff(5, 100L);
    }
}
