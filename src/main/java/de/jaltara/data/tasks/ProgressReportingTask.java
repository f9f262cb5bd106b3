/*
 * Base for download tasks that turns progress and per-file events into Messages on the
 * ContextProvider's handler, keyed by DownloadManager constants and tagged with the task id mId.
 * Both senders drop the event without notice when no manager or handler is set, so any report made
 * after cleanup clears the manager is lost.
 */
package de.jaltara.data.tasks;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.data.ContextProvider;
import de.jaltara.data.DownloadManager;
import de.jaltara.data.model.PackageDescriptor;

import java.io.File;

public abstract class ProgressReportingTask extends WorkTask {

    private ContextProvider manager = null;

    @Nullable
    public ContextProvider getManager() {
        return manager;
    }

    public void setManager(@Nullable ContextProvider manager) {
        this.manager = manager;
    }

    /**
     * Wraps done and total in a PackageDescriptor together with the uri and target dir; a null
     * current gives a null path.
     */
    protected void sendProgress(@Nullable File current, long done, long total, @NonNull String uri, @NonNull String extractTo, boolean isDelta,
                                boolean finished) {
        if (getManager() != null && getManager().getHandler() != null) {
            Message msg = getManager().getHandler().obtainMessage(DownloadManager.MSG_PROGRESS);
            Bundle bundle = new Bundle();
            PackageDescriptor progress =
                    new PackageDescriptor(mId, uri, extractTo, current != null ? current.getAbsolutePath() : null, done, total, finished);
            bundle.putParcelable(DownloadManager.TAG_PROGRESS, progress);

            bundle.putBoolean(DownloadManager.TAG_IS_DELTA, isDelta);

            msg.setData(bundle);
            getManager().getHandler().sendMessage(msg);
        }
    }

    /**
     * Sends the current file path, target dir, delta flag and finished flag as separate bundle
     * entries under MSG_EXTRACTED.
     */
    protected void sendFileEvent(@Nullable File current, String origPath, @NonNull String extractTo, boolean isDelta, boolean isFinished) {
        if (getManager() != null && getManager().getHandler() != null) {
            Message msg = getManager().getHandler().obtainMessage(DownloadManager.MSG_EXTRACTED);
            Bundle bundle = new Bundle();
            bundle.putString(DownloadManager.TAG_ID, mId);
            bundle.putString(DownloadManager.TAG_EXTRACTED, current != null ? current.getAbsolutePath() : null);
            bundle.putString(DownloadManager.TAG_TARGET_DIR, extractTo);
            bundle.putBoolean(DownloadManager.TAG_IS_DELTA, isDelta);
            bundle.putBoolean(DownloadManager.TAG_IS_FINISHED, isFinished);

            msg.setData(bundle);
            getManager().getHandler().sendMessage(msg);
        }
    }

    @Override
    protected void cleanup() {
        super.cleanup();
        manager = null;
    }
}
