/*
 * Callbacks for a download and its extraction: byte progress, finishing with source and target URI
 * strings, extraction done, and each extracted file or folder. Every call carries the optional id
 * and the delta flag.
 */
package de.jaltara.data.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public interface DownloadListener {

    void onProgress(@Nullable String id, @Nullable File partialPackage, @NonNull File targetDir, long bytesDone, long bytesTotal, boolean isDeltaDownload);
    void onFinished(@Nullable String id, @NonNull String downloadUri, @NonNull String targetUri, boolean isDeltaDownload);
    void onExtractionComplete(@Nullable String id, @NonNull File targetDir, boolean isDeltaDownload);

    void onFileExtracted(@Nullable String id, @NonNull File file, @NonNull File targetDir, boolean isDeltaDownload);
    void onFolderExtracted(@Nullable String id, @NonNull File folder, @NonNull File targetDir, boolean isDeltaDownload);
}
