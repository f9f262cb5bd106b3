package de.jaltara.data.model;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.io.File;

/**
 * Always use Builder to create a download descriptor.
 */
public class DownloadDescriptor {

    private static final String TAG = DownloadDescriptor.class.getSimpleName();

    public enum DataType {
        TAR, JSON, UNKNOWN
    }

    public static class Builder {

        private File mTargetDir = null;
        private Uri mDownloadSource = null;
        private boolean isDeltaDownload = false;
        private long mLastProgress = 0;
        private boolean isGzipStream = false;
        private DownloadDescriptor.DataType mDataType = DownloadDescriptor.DataType.UNKNOWN;
        private String mId = null;

        @NonNull
        public DownloadDescriptor build() {
            return new DownloadDescriptor(this);
        }

        public Builder dataType(DownloadDescriptor.DataType dataType) {
            mDataType = dataType;
            return this;
        }

        public Builder deltaDownload(boolean isDeltaDownload) {
            this.isDeltaDownload = isDeltaDownload;
            return this;
        }

        public Builder gzipStream(boolean isGzipStream) {
            this.isGzipStream = isGzipStream;
            return this;
        }

        /**
         * Optional unique id useful to identify a download.
         */
        public Builder id(@Nullable String id) {
            mId = id;
            return this;
        }

        public Builder lastProgress(long lastProgress) {
            mLastProgress = lastProgress;
            return this;
        }

        public Builder source(@Nullable Uri source) {
            mDownloadSource = source;
            return this;
        }

        public Builder targetDir(@Nullable File targetDir) {
            mTargetDir = targetDir;
            return this;
        }
    }

    /**
     * Creates an empty descriptor with no target and no source.
     */
    private DownloadDescriptor() {
        targetDir = null;
        uri = null;
        deltaDownload = false;
        lastProgress = 0;
        gzipStream = false;
        dataType = DataType.UNKNOWN;
        id = null;
    }

    /**
     * Created descriptors holding metadata on how to download or extract something.
     */
    private DownloadDescriptor(@NonNull Builder builder) {
        // File holding downloaded and extracted resources.
        targetDir = builder.mTargetDir;
        uri = builder.mDownloadSource;
        // If the actual download is a delta file
        deltaDownload = builder.isDeltaDownload;
        lastProgress = builder.mLastProgress;
        // If the source data is GZIPed
        gzipStream = builder.isGzipStream;
        // type of data (tar, json)
        dataType = builder.mDataType;
        // Unique ID. Optional.
        id = builder.mId;
    }

    private final boolean deltaDownload;
    // Data download folder.
    private final File targetDir;
    // Data download source.
    private final Uri uri;
    // If stream is GZIPped.
    private final boolean gzipStream;
    private final long lastProgress;
    // Type of source data.
    private final DataType dataType;
    // Unique id helps to identify the download.
    private final String id;


    /**
     * Returns ID to uniquely identify download request.
     * Might be null.
     */
    @Nullable
    public String getId() {
        return id;
    }

    public DataType getDataType() {
        return dataType;
    }

    public long getLastProgress() {
        return lastProgress;
    }

    @Nullable
    public File getTargetDir() {
        return targetDir;
    }

    @Nullable
    public Uri getUri() {
        return uri;
    }

    public boolean isDeltaDownload() {
        return deltaDownload;
    }

    public boolean isGzipStream() {
        return gzipStream;
    }
}
