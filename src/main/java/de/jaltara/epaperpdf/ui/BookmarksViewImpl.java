/*
 * Injectable bookmarks view whose methods all do nothing. BookmarksActivity sets the layout
 * itself, and any listener passed in is discarded.
 */
package de.jaltara.epaperpdf.ui;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

/**
 * {@link BookmarksView} implementation.
 */

public class BookmarksViewImpl implements BookmarksView {

    @Inject
    BookmarksViewImpl() {

    }

    @Override
    public void setContentView(@NonNull AppCompatActivity activity) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void setViewListener(@Nullable BookmarksViewListener mBookmarksViewListener) {
    }
}
