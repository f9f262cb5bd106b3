/*
 * Deletes one file or directory tree and, for a directory, posts progress to the manager's handler
 * as each direct child is removed. Progress messages use what code 0 and carry a DownloadEvent of
 * type DELETED. Nothing is sent when the manager or its handler is null, and cancel only logs.
 */
package de.jaltara.data.tasks;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;

import de.jaltara.common.utils.io.Files;
import de.jaltara.data.model.DownloadEvent;

import java.io.File;

public class DeleteTask extends StorageTask {
    private static final String TAG = DeleteTask.class.getSimpleName();

    /**
     * May be null; start then does nothing, and reports carry a null target path.
     */
    private final File target;

    private DeleteTask() {
        target = null;
    }

    public DeleteTask(@Nullable File target) {
        this.target = target;
    }

    @Override
    public void reportProgressToManager(@Nullable File current, long done, long total) {
        if (getManager() != null && getManager().getHandler() != null) {
            Message msg = getManager().getHandler().obtainMessage(0);
            Bundle bundle = new Bundle();

            bundle.putString("TAG_TARGET_PATH", target != null ? target.getAbsolutePath() : null);
            DownloadEvent newProgress = new DownloadEvent(DownloadEvent.EventType.DELETED, target != null ? target.getAbsolutePath() : null,
                    current != null ? current.getAbsolutePath() : null, done, total);
            bundle.putParcelable("TAG_PROGRESS", newProgress);

            msg.setData(bundle);
            getManager().getHandler().sendMessage(msg);
        }
    }

    @Override
    protected void cancel() {
        Log.d(TAG, "We were interrupted.");
    }

    @Override
    protected void start() throws InterruptedException {
        if (target != null && target.exists()) {
            if (target.isDirectory()) {
                File[] dirContent = target.listFiles();
                // listFiles gives null on an I/O error; the empty array makes count 1, so only the
                // final 1/1 report can follow.
                if (dirContent == null) dirContent = new File[0];
                // One extra step counts the directory itself: with three children the reports read
                // 1/4, 2/4, 3/4, then 4/4.
                long count = dirContent.length + 1;

                for (int i = 0; i < dirContent.length; i++) {
                    // Progress is sent only when the deletion succeeds, so a child that cannot be
                    // removed leaves a gap in the numbers.
                    if (Files.deleteRecursive(dirContent[i])) {
                        reportProgressToManager(dirContent[i], i + 1, count);
                    }
                }
                if (Files.deleteRecursive(target)) {
                    reportProgressToManager(target, count, count);
                }
            }

            String msg;

            if (Files.deleteRecursive(target)) {
                msg = target + " has been successfully removed";
            } else {
                msg = target + " could not be removed";
            }

            Log.d(TAG, msg);
        }
    }
}
