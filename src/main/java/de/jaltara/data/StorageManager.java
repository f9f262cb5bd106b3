/*
 * Runs storage tasks on a fixed-size thread pool and relays their progress, which arrives as
 * messages on the main looper, to a DownloadObserver. handleMessage unpacks a DownloadEvent, and
 * notifyListener turns it into either a finished callback or a percentage-progress callback.
 * shutdown drops the observer and provider and stops the pool, so later messages are ignored.
 */
package de.jaltara.data;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.volley.RequestQueue;

import de.jaltara.data.model.DownloadEvent;
import de.jaltara.data.model.DownloadObserver;
import de.jaltara.data.tasks.StorageTask;

import java.io.File;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Internal class to run storage tasks and pass their progress back to the observer
 */
public class StorageManager extends Handler implements ContextProvider {

    @SuppressWarnings("unused")
    private static final String TAG = "c";

    private final ThreadPoolExecutor executor;
    private final BlockingQueue<Runnable> taskQueue;
    private static int availableCores = Runtime.getRuntime().availableProcessors();
    private ContextProvider contextProvider = null;
    private DownloadObserver listener = null;

    StorageManager(@NonNull ContextProvider contextProvider,
                   @Nullable DownloadObserver observer) {
        super(Looper.getMainLooper()); // get the main looper in order to receive messages in the main thread.
        this.contextProvider = contextProvider;
        this.listener = observer;

        // create a blocking queue for tasks
        taskQueue = new LinkedBlockingQueue<>();

        // Core and maximum size are both half the processor count, with a minimum of one: 8 cores
        // give 4 threads, and 1 core gives 1. Because the two sizes match, extra tasks wait in the
        // unbounded taskQueue.
        executor = new ThreadPoolExecutor(
                Math.max(StorageManager.availableCores / 2, 1),
                Math.max(StorageManager.availableCores / 2, 1),
                60L,
                TimeUnit.SECONDS,
                taskQueue,
                Executors.defaultThreadFactory());
        // Starts one core thread before the first submit.
        executor.prestartCoreThread();
    }

    private void notifyListener(@Nullable DownloadEvent event) {

        // notify the listener
        if (event != null && listener != null) {

            // inform the observer about this file
            inform:
            {
                // Both paths are needed to build the File arguments, so an event lacking either is
                // dropped.
                if (event.getId() == null || event.getLabel() == null)
                    break inform;

                DownloadEvent.EventType type = event.getType();
                File fileIdentifier = new File(event.getId());
                File fileTarget = new File(event.getLabel());

                // Equal byte counts mean the download is done, and the id path is reported.
                // Otherwise the label path gets a percentage: 250 of 1000 bytes gives 25.0.
                if (event.getBytesDone() == event.getBytesTotal()) {
                    listener.onFinished(fileIdentifier);
                } else {
                    listener.onProgress(type, fileTarget, (float) event.getBytesDone() / (float) event.getBytesTotal() * 100f);
                }
            }
        }
    }

    public void shutdown() {
        contextProvider = null;
        listener = null;
        // shutdownNow interrupts running tasks. With the queue cleared and listener null, messages
        // already posted reach no observer.
        executor.shutdownNow();
        taskQueue.clear();
    }

    void submit(StorageTask task) {
        // The manager is set before execute because the task may start running on a pool thread at
        // once.
        task.setManager(this);
        executor.execute(task);
    }

    @Nullable
    @Override
    public Context getContext() {
        if (contextProvider != null) {
            return contextProvider.getContext();
        }
        return null;
    }

    @Nullable
    @Override
    public Handler getHandler() {
        return this;
    }

    @Nullable
    @Override
    public RequestQueue getRequestQueue() {
        return null;
    }

    @Override
    public void handleMessage(Message inputMessage) {
        super.handleMessage(inputMessage);
        // Only message code 0 is handled. Its event is forwarded only if the bundle also carries a
        // TAG_TARGET_PATH string, whose value is not otherwise used here.
        switch (inputMessage.what) {
            case 0:
                DownloadEvent result = inputMessage.getData().getParcelable("TAG_PROGRESS");
                if (inputMessage.getData().getString("TAG_TARGET_PATH") != null) {
                    notifyListener(result);
                }
                break;
        }
    }

}
