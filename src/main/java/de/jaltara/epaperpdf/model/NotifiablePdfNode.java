/*
 * NotifiableNode that also keeps its own set of page-ready listeners. These fire only when
 * notifyPdfPageReady is called, apart from the child-readiness chain it inherits.
 */
package de.jaltara.epaperpdf.model;

import android.support.annotation.Nullable;

import java.util.HashSet;

public class NotifiablePdfNode extends NotifiableNode {

    private HashSet<OnPdfPageReadyListener> mOnPdfPageReadyListeners;

    public NotifiablePdfNode(IdentifiableNodeData data) {
        super(data);
        mOnPdfPageReadyListeners = new HashSet<>();
    }

    public boolean addOnPdfPageReadyListener(@Nullable OnPdfPageReadyListener listener) {
        return listener != null && mOnPdfPageReadyListeners.add(listener);

    }

    public boolean removeOnPdfPageReadyListener(@Nullable OnPdfPageReadyListener listener) {
        return listener != null && mOnPdfPageReadyListeners.remove(listener);
    }

    /**
     * Calls each registered listener in HashSet order, which is unspecified; null listeners are
     * refused when they are added, so none reaches this loop.
     */
    public void notifyPdfPageReady() {
        if (mOnPdfPageReadyListeners.size() > 0) {
            // Notify the listeners
            for (OnPdfPageReadyListener listener : mOnPdfPageReadyListeners) {
                listener.onPdfPageReady();
            }
        }
    }

}
