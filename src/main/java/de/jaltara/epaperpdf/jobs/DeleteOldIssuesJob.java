/*
 * The day limit and the date format are read once, when the job is built. onRun then walks each
 * edition folder, reads each issue's Issue.json through the file store factory, and collects the
 * issues that are past the limit. For each collected issue it removes the database entry first,
 * and deletes the files only if that succeeds.
 */
package de.jaltara.epaperpdf.jobs;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;

import de.jaltara.common.utils.io.Files;
import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.database.DatabaseManager;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.store.FileStoreFactory;
import de.jaltara.epaperpdf.util.AppPrefs;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Removes locally stored issues whose publication date is older than the configured
 * number of days (if auto cleanup is active and configured)
 */
public class DeleteOldIssuesJob extends Job {

    private static final int PRIORITY = 2;
    private static final String GROUP = "io";
    private SimpleDateFormat mPubDateFormat;
    private int mRemoveAfterDays = 0;

    @NonNull
    private final FileStoreFactory mFileStoreFactory;
    @NonNull
    private final DatabaseManager mDatabaseManager;
    @NonNull
    private final Context mContext;

    public DeleteOldIssuesJob(
            @NonNull Context context,
            @NonNull DatabaseManager databaseManager,
            @NonNull FileStoreFactory fileStoreFactory
    ) {
        // The single-instance key is a fixed string, so only one cleanup can wait in the queue at
        // a time, and the "io" group runs it serially with other io jobs.
        super(new Params(PRIORITY).groupBy(GROUP).singleInstanceBy("xxx"));
        mFileStoreFactory = fileStoreFactory;
        mDatabaseManager = databaseManager;
        mContext = context;
        // Read here rather than in onRun, so a preference change after the job is queued does not
        // affect this instance.
        mRemoveAfterDays = AppPrefs.getRemoveProductDataAfterDays(mContext);
        mPubDateFormat = new SimpleDateFormat(mContext.getString(R.string.publication_parse_date_format), Locale.getDefault());
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public void onRun() throws Throwable {
        removeOldIssues();
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // do nothing
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        return RetryConstraint.CANCEL;
    }

    /**
     * Going through all products on local storage and checking if they are old enough to be removed
     */
    public void removeOldIssues() {
        if (mRemoveAfterDays == 0) {
            return; // seems that auto cleanup is deactivated
        }

        Timber.i("start removing old issues");
        final List<IssueToDelete> issuesToDelete = findIssuesToDelete(this.mContext);
        removeIssues(issuesToDelete);
        Timber.i("finished removing old issues");
    }

    @NonNull
    private List<IssueToDelete> findIssuesToDelete(Context context) {
        final List<IssueToDelete> issuesToDelete = new ArrayList<>();
        final File productRootDir = PathHelper.getIssuesDir(context);
        final File[] editionFolders = productRootDir.listFiles();
        if (editionFolders == null) {
            return issuesToDelete;
        }

        for (File editionFolder : editionFolders) {

            // don't delete special folder "styles"
            if (editionFolder.getName().equals("styles")) {
                continue;
            }
            final File[] issueDirFiles = editionFolder.listFiles();
            if (issueDirFiles == null) {
                continue;
            }

            for (File issueDirFile : issueDirFiles) {
                File issueJsonToCheck = new File(issueDirFile, "Issue.json");

                // Skips plain files, unreadable or empty directories and directories without
                // Issue.json; the first list() null check guards the second call's length read.
                if (!issueDirFile.isDirectory() || issueDirFile.list() == null || issueDirFile.list().length == 0 || !issueJsonToCheck.exists()) {
                    continue;
                }

                // A null read result leaves the folder in place.
                Issue issue = getIssueFromJson(issueJsonToCheck);
                if (issue != null && isIssueTooOld(issue)) {
                    // The edition id comes from the JSON, not from the parent folder name, while
                    // the issue id passed to the database later is the folder name.
                    issuesToDelete.add(new IssueToDelete(issueDirFile, issue.getEditionId()));
                }
            }

        }
        return issuesToDelete;
    }

    private Issue getIssueFromJson(File issueJsonToCheck) {
        return mFileStoreFactory.<Issue>create(Issue.class, issueJsonToCheck).read();
    }

    private long getTimeFromIssue(Issue issueJson) throws ParseException {
        return mPubDateFormat.parse(issueJson.getPublicationDate()).getTime();
    }

    private boolean isIssueTooOld(Issue issue) {
        try {
            long now = System.currentTimeMillis();
            long dateInMilis = getTimeFromIssue(issue);
            long differenceInMilis = now - dateInMilis;
            // Counts whole days, truncated. With 7 configured, an issue published 7 days 3 hours
            // ago gives 7 and is deleted, while one published 6 days 23 hours ago gives 6 and is
            // kept. A future date gives a negative count and is kept while the setting is
            // positive.
            long diffInDays = TimeUnit.DAYS.convert(differenceInMilis, TimeUnit.MILLISECONDS);
            return diffInDays >= mRemoveAfterDays;
        } catch (Exception e) {
            // Any failure counts as not too old, so the issue is kept. This includes a date string
            // that does not match the format and a null publication date.
            return false;
        }
    }

    private void removeIssues(@NonNull List<IssueToDelete> issuesToDelete) {
        for (IssueToDelete issueToDelete : issuesToDelete) {
            // Files are deleted only after the database reports the entry removed, so a failed
            // database removal leaves the disk untouched.
            if (mDatabaseManager.removeProductFromDb(issueToDelete.IssueDir.getName(), issueToDelete.EditionId)) {
                removeFromDisk(issueToDelete.IssueDir);
            }
        }
    }

    private void removeFromDisk(File product) {
        // The try wraps the whole deletion, so one failing issue is logged and the loop in
        // removeIssues continues with the rest.
        try {
            if (product.exists()) {
                if (Files.deleteRecursive(product)) {
                    Timber.i(product + " has been successfully removed");
                } else {
                    Timber.i(product + " could not be removed");
                }
            }
        } catch (Throwable e) {
            Timber.i(product + " could not be removed - Msg: " + e.getMessage());
        }
    }

    /**
     * Pairs an issue folder with its edition id so removeIssues can pass the folder name and the
     * edition id to the database.
     */
    static class IssueToDelete {
        public IssueToDelete(File issueDir, String editionId) {
            this.EditionId = editionId;
            this.IssueDir = issueDir;
        }

        @NonNull
        File IssueDir;

        @NonNull
        String EditionId;
    }
}
