package de.jaltara.epaperpdf.interfaces;

import android.support.annotation.NonNull;

/**
 * Gets informed about the download state and progress of the item with the given id.
 */
public interface DownloadProgressAwareObject {
    void onDownloadStatusChanged(@NonNull String id);

    void onProgressChanged(@NonNull String id, long downloaded, long total);
}
