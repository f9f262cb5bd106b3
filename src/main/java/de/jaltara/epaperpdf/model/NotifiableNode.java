/*
 * Tree node that passes readiness upward. A child's notifyParent makes the parent record the
 * child's id. Once the ids of all NotifiableNode children are recorded, the parent marks its own
 * data ready, notifies its own parent and then calls its listeners, so readiness climbs one level
 * each time a level's children are all done. Children that are plain Node instances are never
 * waited for.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashSet;
import java.util.Iterator;

import timber.log.Timber;

public class NotifiableNode extends Node<IdentifiableNodeData> {
    /**
     * Ids of children that have reported; because it is a set, repeated reports from one child
     * count once.
     */
    private HashSet<String> mReadyChildren;

    private HashSet<OnNodeReadyListener> mOnNodeReadyListeners;

    public interface OnNodeReadyListener {
        void onNodeReady();
    }

    public interface OnPdfPageReadyListener {
        void onPdfPageReady();
    }

    public NotifiableNode(IdentifiableNodeData data) {
        super(data);
        mReadyChildren = new HashSet<>();
        mOnNodeReadyListeners = new HashSet<>();
    }

    public HashSet<String> getReadyChildren() {
        return mReadyChildren;
    }

    public void notifyParent() {
        // Nothing is sent from a root or from a node whose data has no id, because the parent
        // tracks its children by id.
        if (mParent instanceof NotifiableNode && mData.getId() != null) {
            ((NotifiableNode) mParent).childStatusChanged(mData.getId());
        }
    }

    public boolean addOnNodeReadyListener(@Nullable OnNodeReadyListener listener) {
        return listener != null && mOnNodeReadyListeners.add(listener);
    }

    public boolean removeOnNodeReadyListener(@Nullable OnNodeReadyListener listener) {
        return listener != null && mOnNodeReadyListeners.remove(listener);
    }

    private void childStatusChanged(@NonNull String id) {
        mReadyChildren.add(id);
        Timber.d("Status changed of: %s Ready size: %s Whole: %s", id, mReadyChildren.size(), mChildren.size());
        // Nothing ever clears mReadyChildren, so once the node is ready every later report passes
        // this check again and repeats the whole notification chain.
        if (checkIfReady()) {
            // Set ready
            mData.setIsReady(true);
            // Notify the parent
            notifyParent();
            if (mOnNodeReadyListeners.size() > 0) {
                // Notify the listeners
                for (OnNodeReadyListener listener : mOnNodeReadyListeners) {
                    listener.onNodeReady();
                }
            }
        }
    }

    /**
     * @return true when every notifiable child has reported itself ready
     */
    @SuppressWarnings("unchecked")
    private boolean checkIfReady() {
        if (mChildren == null) {
            Timber.d("Something went wrong. Children should not be null");
        }
        Iterator iterator = mChildren.iterator();
        while (iterator.hasNext()) {
            Node<IdentifiableNodeData> node = (Node<IdentifiableNodeData>) iterator.next();
            // Only NotifiableNode children count. For example, with children A and B as
            // NotifiableNode and C as a plain Node, reports from A and then B make this return
            // true, and C is skipped.
            if (node instanceof NotifiableNode) {
                if (!mReadyChildren.contains(node.getData().getId())) {
                    return false;
                }
            }
        }
        return true;
    }
}
