/*
 * Runs download and extraction tasks on a fixed-size thread pool and relays their progress to an
 * ExtractionListener on the main thread. submit gives each task this object as its context
 * provider, so the task reaches the host's context and request queue and posts Messages to this
 * Handler. handleMessage unpacks the Bundle keyed by the TAG_ constants and calls notifyProgress
 * or notifyExtracted. Tasks with an id keep their Future so that cancel can interrupt them. After
 * dispose, getContext and getRequestQueue return null, and late messages reach no listener.
 */
package de.jaltara.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.RequestQueue;

import de.jaltara.data.model.ExtractionListener;
import de.jaltara.data.model.PackageDescriptor;
import de.jaltara.data.tasks.ProgressReportingTask;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DownloadManager extends Handler implements ContextProvider {
    private static final String TAG = DownloadManager.class.getSimpleName();

    /**
     * Read once at class load; the pool uses half of it with a minimum of one thread, so 8 cores
     * give 4 threads and 1 core gives 1.
     */
    private static int processorCount = Runtime.getRuntime().availableProcessors();

    private final ThreadPoolExecutor executor;
    private final BlockingQueue<Runnable> queue;
    /**
     * Maps a task id to the Future from executor.submit; entries are never removed, so submitting
     * again with the same id replaces the earlier Future.
     */
    private ConcurrentHashMap<String, Future<?>> futures;
    private ContextProvider host = null;
    private ExtractionListener listener = null;

    public static final int         MSG_PROGRESS        = 0;
    public static final int         MSG_EXTRACTED       = 1;

    /**
     * Bundle keys: TAG_PROGRESS holds a PackageDescriptor parcelable and is sent with TAG_IS_DELTA
     * in MSG_PROGRESS; the other keys describe one MSG_EXTRACTED event.
     */
    public static final String      TAG_PROGRESS        = "TAG_PROGRESS";
    public static final String      TAG_EXTRACTED       = "TAG_EXTRACTED";
    public static final String      TAG_TARGET_DIR      = "TAG_TARGET_DIR";
    public static final String      TAG_ID              = "TAG_ID";
    public static final String      TAG_IS_DELTA        = "TAG_IS_DELTA";
    public static final String      TAG_IS_FINISHED     = "TAG_IS_FINISHED";

    DownloadManager(@NonNull ContextProvider ctxProv, @Nullable ExtractionListener callback) {
        // Bound to the main looper, so every listener callback runs on the UI thread, whichever
        // pool thread posted the message.
        super(Looper.getMainLooper());

        futures = new ConcurrentHashMap<>();

        this.host = ctxProv;
        this.listener = callback;

        // Core and maximum sizes are equal and the queue is unbounded, so the pool never grows and
        // extra tasks wait in the queue.
        int corePoolSize = Math.max(1, processorCount / 2);
        int maximumPoolSize = Math.max(1, processorCount / 2);

        final int KEEP_ALIVE = 60;
        queue = new LinkedBlockingQueue<Runnable>();
        executor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, KEEP_ALIVE, TimeUnit.SECONDS, queue, Executors.defaultThreadFactory());
        executor.prestartCoreThread();
    }

    /**
     * Maps descriptor fields onto listener arguments as they stand: file name as id, hash as the
     * partial-package path, name as the target dir, and size and lastModified as bytes written and
     * expected. onFinished follows in the same call once isComplete is true, so listeners receive
     * the last progress first.
     */
    private void notifyProgress(@Nullable PackageDescriptor packageDescriptor, boolean isDelta) {
        if (packageDescriptor != null && listener != null) {

            Log.d(TAG, "Download progress for '" + packageDescriptor.getHash() + "': " + packageDescriptor.getSize() + "/" + packageDescriptor.getLastModified());
            String id = packageDescriptor.getFileName();
            File partialPackage = packageDescriptor.getHash() != null ? new File(packageDescriptor.getHash()) : null;
            File targetDir = new File(packageDescriptor.getName());
            listener.onProgress(id, partialPackage, targetDir, packageDescriptor.getSize(), packageDescriptor.getLastModified(), isDelta);

            if (packageDescriptor.isComplete()) {
                listener.onFinished(id, packageDescriptor.getId(), packageDescriptor.getName(), isDelta);
            }
        }
    }

    /**
     * A finished flag or an empty currentFile reports the whole extraction as done. Otherwise the
     * path is checked on disk, and a path that is neither a file nor a directory is reported to no
     * one.
     */
    private
    void notifyExtracted(@Nullable String id, @Nullable String currentFile, @NonNull String targetDir, boolean isDelta, boolean isFinished) {
        if (listener != null) {

            if (isFinished || TextUtils.isEmpty(currentFile)) {
                listener.onExtractionFinished(id, new File(targetDir), isDelta);
            }
            else {
                File fileOrDirectory = new File(currentFile);
                if (fileOrDirectory.isFile()) {
                    listener.onFileExtracted(id, fileOrDirectory, new File(targetDir), isDelta);
                }
                else if (fileOrDirectory.isDirectory()) {
                    listener.onFolderExtracted(id, fileOrDirectory, new File(targetDir), isDelta);
                }
            }
        }
    }

    /*
    Methods
     */
    void submit(ProgressReportingTask task) {
        // Set before submission so the task can reach the handler as soon as a pool thread starts
        // it.
        task.setManager(this);
        if (task.getId() != null) {
            // Only tasks with an id get a Future and can be cancelled; execute leaves no handle
            // for the others.
            futures.put(task.getId(), executor.submit(task));
        }
        else {
            executor.execute(task);
        }
    }

    /**
     * Attempts to cancel the task with the given id, interrupting it if it is
     * already running. Does nothing if the task is unknown, done or cancelled.
     *
     * @param taskId id of the task
     */
    void cancel(@NonNull String taskId) {
        if (!futures.containsKey(taskId)) {
            Log.d(TAG, "Could not find a task with id: " + taskId);
            return;
        }

        Future<?> f = futures.get(taskId);
        if (f != null && !f.isDone() && !f.isCancelled()) {
            // cancel(true) interrupts the running pool thread, and the task stops only where it
            // checks the interrupt flag.
            if (f.cancel(true)) {
                Log.d(TAG, "Running task cancelled. Id: " + taskId);
            }
            else {
                Log.d(TAG, "Running task cannot be cancelled. Id: " + taskId);
            }
        }
    }

    public
    void dispose() {
        host = null;
        listener = null;
        // Interrupts running tasks and drains the queue; after this the executor rejects any later
        // submit.
        executor.shutdownNow();
        queue.clear();
    }

    @Nullable
    @Override
    public
    Context getContext() {
        return host != null ? host.getContext() : null;
    }

    @Nullable
    @Override
    public
    RequestQueue getRequestQueue() {
        return host != null ? host.getRequestQueue() : null;
    }

    @Nullable
    @Override
    public
    Handler getHandler() {
        return this;
    }

    @Override
    public
    void handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            case MSG_PROGRESS:
                PackageDescriptor descr = msg.getData().getParcelable(TAG_PROGRESS);
                boolean isDelta = msg.getData().getBoolean(TAG_IS_DELTA);
                if (descr != null) {
                    notifyProgress(descr, isDelta);
                }
                break;

            case MSG_EXTRACTED:
                String id = msg.getData().getString(TAG_ID);
                String currentFile = msg.getData().getString(TAG_EXTRACTED);
                String targetDir = msg.getData().getString(TAG_TARGET_DIR);
                boolean isDelta2 = msg.getData().getBoolean(TAG_IS_DELTA);
                boolean isFinished = msg.getData().getBoolean(TAG_IS_FINISHED);
                // targetDir is required because notifyExtracted builds a File from it; id and
                // currentFile may be absent.
                if (targetDir != null) {
                    notifyExtracted(id, currentFile, targetDir, isDelta2, isFinished);
                }
                break;

            default:
                break;
        }
    }
}
