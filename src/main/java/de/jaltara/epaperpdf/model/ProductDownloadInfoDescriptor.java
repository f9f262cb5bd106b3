/*
 * Mutable holder for one product's download state: the position of the next entry, the total
 * stream length, a status and whether the product may be opened yet. Setters store values as given
 * without checks, so the cache and its callers must keep them consistent.
 */
package de.jaltara.epaperpdf.model;

public class ProductDownloadInfoDescriptor {

    private long mNextEntryAt;
    private long mStreamLength;
    private DownloadStatus mStatus;
    /**
     * Kept apart from mStatus, so a product can be marked openable while its status still shows
     * downloading.
     */
    private boolean isReadyForOpen;

    public ProductDownloadInfoDescriptor(
            long nextEntryAt,
            long streamLength,
            DownloadStatus status,
            boolean isReadyForOpen
    ) {
        mNextEntryAt = nextEntryAt;
        mStreamLength = streamLength;
        mStatus = status;
        this.isReadyForOpen = isReadyForOpen;
    }

    public void setNextEntryAt(long nextEntryAt) {
        mNextEntryAt = nextEntryAt;
    }

    public long getNextEntryAt() {
        return mNextEntryAt;
    }

    public void setStreamLength(long streamLength) {
        mStreamLength = streamLength;
    }

    public long getStreamLength() {
        return mStreamLength;
    }

    public void setStatus(DownloadStatus status) {
        mStatus = status;
    }

    public DownloadStatus getStatus() {
        return mStatus;
    }

    public void setReadyForOpen(boolean isReadyForOpen) {
        this.isReadyForOpen = isReadyForOpen;
    }

    public boolean isReadyForOpen() {
        return isReadyForOpen;
    }

    /**
     * Download states; reduced and full downloads have separate started and downloading states,
     * while DOWNLOADED and PAUSED have no such split.
     */
    public enum DownloadStatus {
        STARTED_REDUCED,
        STARTED_FULL,
        DOWNLOADED,
        DOWNLOADING_REDUCED,
        DOWNLOADING_FULL,
        PAUSED;
    }
}
