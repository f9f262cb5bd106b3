/*
 * Loads every issue stored on disk under a base folder, reading one issue.json per edition
 * subfolder with the injected Gson. A FileObserver on the base folder calls onContentChanged on
 * create, delete or modify events, which reloads while the loader is started. Watching starts in
 * onStartLoading, stops on abandon or reset, and restarts with the next delivery; isRegistered
 * records whether that restart has already happened.
 */
package de.jaltara.epaperpdf.loader;

import android.content.Context;
import android.os.FileObserver;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import de.jaltara.epaperpdf.EpApplication;
import de.jaltara.epaperpdf.model.Issue;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IssuesLoader extends AbstractLoader<List<Issue>> {

    @Inject
    Gson mGson;

    /**
     * Null exactly when the folder path is null, and every use checks for that.
     */
    @Nullable
    private final FileObserver mObserver;

    @Nullable
    private final File mIssuesFolderPath;

    private boolean isRegistered = false;


    // --- CONSTRUCTOR ---

    public IssuesLoader(@NonNull final Context context, @Nullable final File issuesFolderPath) {
        super(context);

        if (context.getApplicationContext() instanceof EpApplication) {
            final EpApplication epApplication = (EpApplication) context.getApplicationContext();
            epApplication.getAppComponent().inject(this);
        }

        mIssuesFolderPath = issuesFolderPath;
        if (mIssuesFolderPath != null) {
            // The mask limits notifications to creation, deletion and modification.
            mObserver = new FileObserver(mIssuesFolderPath.getAbsolutePath(), FileObserver.CREATE | FileObserver.DELETE | FileObserver.MODIFY) {

                @Override
                public void onEvent(final int event, final String path) {

                    final String eventName;
                    // Masking with ALL_EVENTS drops extra flag bits the event value may carry, so
                    // the cases can match plain event codes. eventName is used only for the log
                    // line.
                    switch (event & FileObserver.ALL_EVENTS) {
                        case FileObserver.MODIFY:
                            eventName = "modify";
                            break;
                        case FileObserver.DELETE:
                            eventName = "delete";
                            break;
                        case FileObserver.CREATE:
                            eventName = "create";
                            break;
                        default:
                            eventName = "unknown";
                            break;
                    }
                    Timber.d("We received event[%h: %s] for observed path[%s].", event, eventName, path);
                    // Every observed event triggers a reload, whatever its kind. This runs on the
                    // observer's own thread, not on the main thread.
                    onContentChanged();
                }

            };
        } else {
            mObserver = null;
        }
    }

    // --- LOADER INTERFACE ---


    /**
     * Called on a worker thread
     */
    @Override
    @NonNull
    public List<Issue> loadInBackground() {

        // Never null: a missing folder, a path that is not a directory, or an unreadable listing
        // yields an empty list.
        final List<Issue> issues = new ArrayList<>();

        // listFiles returns null on an I/O error or for a path that is not a directory, hence the
        // null checks before iterating.
        if (mIssuesFolderPath != null && mIssuesFolderPath.exists()
                && mIssuesFolderPath.isDirectory() && mIssuesFolderPath.listFiles() != null) {

            for (final File editionPath : mIssuesFolderPath.listFiles()) {
                if (editionPath.isDirectory() && editionPath.listFiles() != null) {
                    for (final File issuePath : editionPath.listFiles()) {
                        // Expected layout is base/<edition>/issue.json, for example
                        // base/e1/issue.json. Other files and deeper folders are skipped, and
                        // files that IO.readIssueFromFile cannot turn into an Issue are left out.
                        if (issuePath.isFile() && "issue.json".equals(issuePath.getName())) {
                            final Issue issue = IO.readIssueFromFile(issuePath, mGson);
                            if (issue != null) {
                                issues.add(issue);
                            }
                        }
                    }
                }
            }
        }

        Timber.d("Loaded %s issues from file system base path: '%s'.", issues.size(), mIssuesFolderPath);
        return issues;
    }

    /**
     * Called onStartLoading, so before loadInBackground will be called
     */
    @Override
    protected void onStartLoading() {
        if (mObserver != null) {
            mObserver.startWatching();
        }
        super.onStartLoading();
    }

    @Override
    protected void onAbandon() {

        if (mObserver != null) {
            mObserver.stopWatching();
        }
        isRegistered = false;
    }

    @Override
    protected void onReset() {
        if (mObserver != null) {
            mObserver.stopWatching();
        }
        isRegistered = false;

        super.onReset();
    }

    @Override
    protected void onNewDataDelivered(final List<Issue> data) {
        super.onNewDataDelivered(data);
        // now the data was delivered
        if (!isRegistered) {
            // Restarts watching after abandon or reset cleared the flag; onStartLoading also
            // starts watching.
            isRegistered = true;

            if (mObserver != null) {
                mObserver.startWatching();
            }
        }
    }


}
