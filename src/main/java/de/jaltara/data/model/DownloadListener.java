package de.jaltara.data.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

public interface DownloadListener {

    void onProgress(@Nullable String id, @Nullable File targetDir, @NonNull File targetFile, long bytesDone, long bytesTotal, boolean isDeltaDownload);
    void onFinished(@Nullable String id, @NonNull String downloadUri, @NonNull String targetUri, boolean isDeltaDownload);
    void onExtractionComplete(@Nullable String id, @NonNull File targetDir, boolean taskExisted);

    void onFileExtracted(@Nullable String id, @NonNull File targetDir, @NonNull File targetFile, boolean isDeltaDownload);
    void onFolderExtracted(@Nullable String id, @NonNull File targetDir, @NonNull File targetFolder, boolean isDeltaDownload);
}
