/*
 * MVP view contract for the bookmarks screen; it adds only a listener setter, and the listener
 * interface declares no callbacks.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.Nullable;

/**
 * View interface for MVP.
 */
public interface BookmarksView extends BaseView {

    void setViewListener(@Nullable BookmarksViewListener mBookmarksViewListener);

    interface BookmarksViewListener {

    }
}
