package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import de.jaltara.epaperpdf.interfaces.DownloadProgressAwareObject;

import java.util.HashMap;
import java.util.List;

/**
 * Adapter which tracks the download progress of its items through the
 * {@link DownloadProgressAwareObject} interface.
 */
public abstract class DownloadProgressAwareAdapter<T, H extends RecyclerView.ViewHolder>
        extends ListRecyclerAdapter<T, H>
        implements DownloadProgressAwareObject {

    /**
     * Map with ids and download progress of the items being downloaded
     */
    protected static HashMap<String, Float> sDownloadProgresses = new HashMap<>();

    public DownloadProgressAwareAdapter(@Nullable List<T> list) {
        super(list);
    }

    @Override
    public void onDownloadStatusChanged(@NonNull String id) {
        updateProductItemWithId(id);
    }

    @Override
    public void onProgressChanged(@NonNull String id, long downloaded, long total) {
        updateDownloadProgressForProductWithId(id, downloaded, total);
    }

    /**
     * Notify data change for the item with given id
     * @param id String
     */
    public void notifyItemChanged(@NonNull String id) {
        updateProductItemWithId(id);
    }

    /**
     * Store the download progress for the given id.
     * The actual update for the changes happens in updateProductItemWithId(String id).
     * @param id of the item that should get updated
     */
    private void updateDownloadProgressForProductWithId(@NonNull final String id,
                                                        long downloaded, final long total) {
        sDownloadProgresses.put(id, downloaded * 100.0F / total);
        updateProductItemWithId(id);
    }

    /**
     * Force update of the item with given id.
     * @param id of the item that should get updated
     */
    protected abstract void updateProductItemWithId(@NonNull final String id);

}
