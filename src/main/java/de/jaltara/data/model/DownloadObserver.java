/*
 * Receives typed float progress for each target file, then a finish call whose target directory
 * may be null.
 */
package de.jaltara.data.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public interface DownloadObserver {

    void onProgress(@NonNull DownloadEvent.EventType eventType, @Nullable File targetFile, float progress);
    void onFinished(@Nullable File targetDir);

}
