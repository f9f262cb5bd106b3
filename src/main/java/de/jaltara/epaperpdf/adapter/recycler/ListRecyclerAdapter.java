/*
 * Keeps a nullable list of data items for a RecyclerView adapter and offers bounds-checked reads
 * and mutations. Each mutation sends the matching fine-grained notify call after it changes the
 * list. Subclasses supply the view holders and binding, and read items through getDataItem, which
 * returns null instead of throwing. Item ids come from object identity. swapDataItems replaces the
 * contents using a DiffUtil pass over identity and equals, so only rows that differ are redrawn.
 */
package de.jaltara.epaperpdf.adapter.recycler;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class ListRecyclerAdapter<T, H extends RecyclerView.ViewHolder> extends
        RecyclerView.Adapter<H> {

    @Nullable
    private List<T> mDataItems;

    public ListRecyclerAdapter(@Nullable List<T> dataItems) {
        mDataItems = dataItems;
        // Stable ids let RecyclerView match rows across changes; they come from getItemId below.
        setHasStableIds(true);
    }

    @Nullable
    public List<T> getData() {
        return mDataItems;
    }

    @Nullable
    public T getDataItem(int pos) {

        // A null list or an out-of-range position gives null, e.g. position 3 on a 3-item list.
        if (mDataItems == null || pos < 0 || pos >= mDataItems.size()) {
            return null;
        } else {
            return mDataItems.get(pos);
        }
    }

    @Override
    public int getItemCount() {

        int count = 0;

        if (mDataItems != null) {
            count = mDataItems.size();
        }

        return count;
    }

    public void updateItem(@NonNull T item) {

        if (mDataItems == null) {
            return;
        }

        // The position is found with equals, and that index is passed on as is.
        int idx = mDataItems.indexOf(item);
        notifyItemChanged(idx);
    }

    public void swapDataItems(@Nullable List<T> newDataItems) {

        // The diff is computed before the list is cleared, because the callback holds the current
        // list object itself and would otherwise compare against an empty list. Moves are detected
        // as well.
        DiffUtil.DiffResult result =
                DiffUtil.calculateDiff(new DataDiffCallback<>(mDataItems, newDataItems), true);
        // newDataItems itself is never stored; its elements are copied into the list already held,
        // or into a fresh ArrayList if none was held.
        if (mDataItems != null) {
            mDataItems.clear();
        } else {
            mDataItems = new ArrayList<>();
        }

        if (newDataItems != null) {
            mDataItems.addAll(newDataItems);
        }

        result.dispatchUpdatesTo(this);
    }

    @Deprecated
    public void setDataItems(@Nullable List<T> dataItems) {
        // Stores the given list by reference and redraws everything without a diff.
        mDataItems = dataItems;
        notifyDataSetChanged();
    }

    public void addDataItem(@Nullable T dataItem, int position) {
        if (mDataItems == null) {
            mDataItems = new ArrayList<>();
        }

        // A position equal to size appends; anything outside 0..size is ignored without notice,
        // e.g. position 5 on a 3-item list adds nothing.
        if (position < 0 || position > mDataItems.size()) {
            return;
        }

        mDataItems.add(position, dataItem);
        notifyItemInserted(position);
    }

    public void addDataItem(@Nullable T dataItem) {
        if (mDataItems == null) {
            mDataItems = new ArrayList<>();
        }

        // Appends by delegating with the current size as the position.
        addDataItem(dataItem, mDataItems.size());
    }

    public void addDataItems(@Nullable List<T> dataItems, int position) {
        if (mDataItems == null) {
            mDataItems = new ArrayList<>();
        }

        if (position < 0 || position > mDataItems.size()) {
            return;
        }

        // Null or empty input changes nothing and sends no notification.
        if (dataItems != null && dataItems.size() > 0) {
            mDataItems.addAll(position, dataItems);
            notifyItemRangeInserted(position, dataItems.size());
        }

    }

    public void addDataItems(@Nullable List<T> dataItems) {
        if (mDataItems == null) {
            mDataItems = new ArrayList<>();
        }

        addDataItems(dataItems, mDataItems.size());
    }

    public void clearDataItems() {

        if (mDataItems == null) {
            return;
        }

        // The size is taken before clearing so the removed range can still be reported.
        int rangeToRemove = mDataItems.size();
        if (rangeToRemove > 0) {
            mDataItems.clear();
            notifyItemRangeRemoved(0, rangeToRemove);
        }

    }

    public void removeItemAtPosition(int position) {

        if (mDataItems == null) {
            return;
        }

        if (position >= 0 && position < mDataItems.size()) {
            mDataItems.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(@NonNull T item) {

        if (mDataItems == null) {
            return;
        }

        // The item is found by equals; an absent item gives -1, which removeItemAtPosition's range
        // check ignores.
        final int position = mDataItems.indexOf(item);
        removeItemAtPosition(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids follow object identity, so equal but distinct objects get different ids, and an
        // out-of-range position, whose item is null, gives 0.
        return System.identityHashCode(getDataItem(position));
    }

    private static class DataDiffCallback<T> extends DiffUtil.Callback {

        private final List<T> mOldList;
        private final List<T> mNewList;

        private DataDiffCallback() {
            mOldList = null;
            mNewList = null;
        }

        public DataDiffCallback(@Nullable List<T> oldList, @Nullable List<T> newList) {
            this.mOldList = oldList;
            this.mNewList = newList;
        }

        @Override
        public int getOldListSize() {
            return mOldList != null ? mOldList.size() : 0;
        }

        @Override
        public int getNewListSize() {
            return mNewList != null ? mNewList.size() : 0;
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

            // If either list is null, no item is seen as shared, so the diff treats every row as
            // removed or inserted.
            if (mOldList == null || mNewList == null) {
                return false;
            }

            T oldItem = mOldList.get(oldItemPosition);
            T newItem = mNewList.get(newItemPosition);

            // Items count as the same only when they are the very same object, matching the
            // identity-based ids.
            return oldItem == newItem;
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

            if (mOldList == null || mNewList == null) {
                return false;
            }

            // Two nulls count as equal contents, while an old null against a non-null new item
            // does not.
            if (mOldList.get(oldItemPosition) == null && mNewList.get(newItemPosition) == null) {
                return true;
            }

            if (mOldList.get(oldItemPosition) == null && mNewList.get(newItemPosition) != null) {
                return false;
            }

            // Otherwise the old item's equals decides.
            return mOldList.get(oldItemPosition).equals(mNewList.get(newItemPosition));
        }

        @Nullable
        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // No payload beyond the base default, so changed rows are rebound in full.
            return super.getChangePayload(oldItemPosition, newItemPosition);
        }
    }
}
