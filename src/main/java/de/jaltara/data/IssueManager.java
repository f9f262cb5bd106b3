/*
 * Process-wide singleton that owns the app context, a shared Volley queue and three workers: a
 * DownloadManager for issue downloads, a MetadataLoader for metadata and a StorageManager for
 * delta and storage tasks. It passes itself to each worker as both context provider and callback.
 * It fans every callback out to the registered listener sets, so UI code registers its listeners
 * here and not on the workers. initialize must run before downloadIssue or getMetadata, which
 * otherwise throw IllegalStateException. dispose tears everything down, and initialize can then
 * set it up again.
 */
package de.jaltara.data;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;

import de.jaltara.data.model.DownloadCallback;
import de.jaltara.data.model.DownloadDescriptor;
import de.jaltara.data.model.DownloadEvent;
import de.jaltara.data.model.DownloadListener;
import de.jaltara.data.model.DownloadObserver;
import de.jaltara.data.model.ExtractionListener;
import de.jaltara.data.model.LoadCallback;
import de.jaltara.data.model.MetadataDescriptor;
import de.jaltara.data.model.MetadataListener;
import de.jaltara.data.tasks.DeltaCleanupTask;
import de.jaltara.data.tasks.FileDownloadTask;
import de.jaltara.data.tasks.ProgressReportingTask;
import de.jaltara.data.tasks.StorageTask;
import de.jaltara.data.tasks.TarDownloadTask;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public enum IssueManager implements ContextProvider, DownloadObserver, ExtractionListener, LoadCallback {
    INSTANCE;

    private static final String TAG = IssueManager.class.getSimpleName();

    private RequestQueue requestQueue = null;
    private Context context = null;

    private DownloadManager downloadManager = null;
    private MetadataLoader metadataLoader = null;
    private StorageManager deltaManager = null;

    /* -- Listeners -- */
    private static final Set<DownloadListener> downloadListeners = Collections.newSetFromMap(new ConcurrentHashMap<DownloadListener, Boolean>());
    /**
     * These sets are backed by a ConcurrentHashMap, so a listener added twice is held only once. A
     * listener may also add or remove listeners while a fan-out loop iterates, without a
     * ConcurrentModificationException.
     */
    private static final Set<MetadataListener> metadataListeners = Collections.newSetFromMap(new ConcurrentHashMap<MetadataListener, Boolean>());
    private static final Set<DownloadCallback> storageListeners = Collections.newSetFromMap(new ConcurrentHashMap<DownloadCallback, Boolean>());
    /* -- Listeners -- */

    /*
    Lifecycle
     */
    public
    void initialize(@NonNull Context context) throws InstantiationException {
        // The check compares the caller's application context against the stored application
        // context. For example, initialize(activity) stores activity.getApplicationContext(), and
        // a second initialize(activity) resolves to that same object and passes.
        if (this.context != null && !context.getApplicationContext().equals(this.context)) {
            throw new InstantiationException("An instance is already initialized.");
        }

        if (this.context == null) {
            /*
            Save context
             */
            this.context = context.getApplicationContext();
            // HurlStack is given explicitly, so every request made through getRequestQueue uses
            // HttpURLConnection.
            this.requestQueue = Volley.newRequestQueue(this.context, (HttpStack) new HurlStack());

             /*
            Initialize managers
             */
            downloadManager = new DownloadManager(this, this);
            metadataLoader = new MetadataLoader(this, this);
            deltaManager = new StorageManager(this, this);

            /*
            Remove previously added listeners
             */
            downloadListeners.clear();
            metadataListeners.clear();
            storageListeners.clear();
        }
    }

    public
    void dispose() {
        // This needs a prior initialize. Afterwards getContext throws and getRequestQueue returns
        // null until initialize runs again.
        downloadManager.dispose();
        metadataLoader.release();
        deltaManager.shutdown();

        requestQueue = null;
        downloadManager = null;

        this.context = null;

        downloadListeners.clear();
        metadataListeners.clear();
        storageListeners.clear();
    }

    public
    void addDownloadListener(@NonNull DownloadListener listener) {
        downloadListeners.add(listener);
    }

    public
    void removeDownloadListener(@NonNull DownloadListener listener) {
        downloadListeners.remove(listener);
    }

    public
    void addMetadataListener(@NonNull MetadataListener listener) {
        metadataListeners.add(listener);
    }

    public
    void removeMetadataListener(@NonNull MetadataListener listener) {
        metadataListeners.remove(listener);
    }

    public
    void addStorageListener(@NonNull DownloadCallback listener) {
        storageListeners.add(listener);
    }

    public
    void removeStorageListener(@NonNull DownloadCallback listener) {
        storageListeners.remove(listener);
    }

    @Override
    @NonNull
    public
    Context getContext() {
        // Throws instead of returning null, unlike DownloadManager.getContext, so a worker that
        // asks after dispose fails immediately.
        if (context == null) {
            throw new IllegalStateException("You have to call initialize first.");
        }
        return context;
    }

    @Override
    @NonNull
    public
    RequestQueue getRequestQueue() {
        return requestQueue;
    }

    @Nullable
    @Override
    public
    Handler getHandler() {
        // Has no Handler of its own; worker events reach this object as direct method calls.
        return null;
    }

    // ---- CALLBACK BEGIN ----
    @Override
    public
    void onProgress(@Nullable String id, @Nullable File partialPackage, @NonNull File targetDir, long totalBytesWritten, long totalBytesExpectedToWrite, boolean isDelta) {
        // Download and extraction events from DownloadManager arrive here on the main thread
        // through its handler and are forwarded unchanged to every DownloadListener.
        for (DownloadListener l : downloadListeners) {
            l.onProgress(id, partialPackage, targetDir, totalBytesWritten, totalBytesExpectedToWrite, isDelta);
        }
    }

    @Override
    public
    void onFinished(@Nullable String id, @NonNull String packageId, @NonNull String targetDir, boolean isDelta) {
        for (DownloadListener l : downloadListeners) {
            l.onFinished(id, packageId, targetDir, isDelta);
        }
    }

    @Override
    public
    void onFileExtracted(@Nullable String id, @NonNull File file, @NonNull File targetDir, boolean isDelta) {
        for (DownloadListener l : downloadListeners) {
            l.onFileExtracted(id, file, targetDir, isDelta);
        }
    }

    @Override
    public
    void onFolderExtracted(@Nullable String id, @NonNull File folder, @NonNull File targetDir, boolean isDelta) {
        for (DownloadListener l : downloadListeners) {
            l.onFolderExtracted(id, folder, targetDir, isDelta);
        }
    }

    @Override
    public
    void onExtractionFinished(@Nullable String id, @NonNull File targetDir, boolean isDelta) {
        for (DownloadListener l : downloadListeners) {
            // onExtractionFinished is forwarded under the listener's name onExtractionComplete.
            l.onExtractionComplete(id, targetDir, isDelta);
        }
    }

    @Override
    public
    void onSuccess(String json, @Nullable Object holder) {
        // LoadCallback results are forwarded to metadata listeners, and holder is passed through
        // as given.
        for (MetadataListener l : metadataListeners) {
            l.onMetadataLoaded(json, holder);
        }
    }

    @Override
    public
    void onCached(String json, @Nullable Object holder) {
        for (MetadataListener l : metadataListeners) {
            l.onMetadataCached(json, holder);
        }
    }

    @Override
    public
    void onFailure(@Nullable Object holder) {
        for (MetadataListener l : metadataListeners) {
            l.onMetadataError(holder);
        }
    }

    @Override
    public
    void onProgress(@NonNull DownloadEvent.EventType type, @Nullable File target, float processedBytes) {
        // Storage events are forwarded to the listeners registered through addStorageListener.
        for (DownloadCallback l : storageListeners) {
            l.onProgress(type, target, processedBytes);
        }
    }

    @Override
    public
    void onFinished(@Nullable File obj) {
        for (DownloadCallback l : storageListeners) {
            l.onFinished(obj);
        }
    }
    // ---- CALLBACK END ----

    /*
    Methods
     */
    @SuppressWarnings("unused")
    public
    void downloadIssue(@Nullable DownloadDescriptor descriptor) {
        if (context == null) {
            throw new IllegalStateException("You have to call initialize first.");
        }

        if (descriptor != null) {
            if (descriptor.getUri() != null) {
                ProgressReportingTask t = null;
                try {
                    // Only the TAR and JSON data types produce a task. Any other type, a null
                    // descriptor or a null URI does nothing and reports no error. JSON downloads
                    // pass the name issue.json to FileDownloadTask.
                    switch (descriptor.getDataType()) {
                        case TAR:
                            t = new TarDownloadTask(descriptor);
                            break;

                        case JSON:
                            t = new FileDownloadTask(descriptor, "issue.json");
                            break;
                    }

                    if (t != null) {
                        downloadManager.submit(t);
                    }
                }
                catch (IOException ioe) {
                    // A task constructor's IOException is only logged; the download is not
                    // submitted and no listener is told.
                    Log.e(TAG, "Exception", ioe);
                }
            }
        }
    }

    @SuppressWarnings("unused")
    public
    void cancelDownload(@NonNull String id) {
        // The id matches getId of a submitted task; an unknown id is logged and ignored by
        // DownloadManager.
        downloadManager.cancel(id);
    }

    public
    void getMetadata(@Nullable MetadataDescriptor descriptor) throws IllegalStateException, IllegalArgumentException {
        if (context == null) {
            throw new IllegalStateException("You have to call initialize first.");
        }

        if (descriptor != null && descriptor.getUri() != null) {
            metadataLoader.fetchMetadata(descriptor);
        }
        else {
            // A null descriptor or URI throws IllegalStateException here, instead of being ignored
            // as in downloadIssue.
            throw new IllegalStateException("Either MetadataDescriptor object or Url in it is NULL.");
        }
    }

    @Deprecated
    public
    void performDeltaTask(@NonNull String issueId) {
        // Treats issueId as a directory path and runs a DeltaCleanupTask on it with changes.json;
        // the overload below submits any StorageTask directly.
        deltaManager.submit(new DeltaCleanupTask(new File(issueId), "changes.json"));
    }

    public
    void performDeltaTask(@NonNull StorageTask storageTask) {
        deltaManager.submit(storageTask);
    }
}
