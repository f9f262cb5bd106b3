/*
 * View contract for the single-page PDF screen. Beyond BaseView, the activity calls it to tint the
 * bookmark icon from a flag and to share or print the page.
 */
package de.jaltara.epaperpdf.ui;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Menu;

import de.jaltara.epaperpdf.model.BookmarkedPage;

public interface SinglePdfView extends BaseView {
    void tintIcon(@NonNull Context context, @NonNull Menu menu, boolean isBookmarked);

    void onSharePage(@NonNull Context context, @NonNull BookmarkedPage bookmarkedPage);
    void onPrint(@NonNull Context context);
}
