/*
 * Declares how a document of type T is opened, sized and used for a page identified by issue,
 * edition and page id; implementations can also be disposed.
 */
package de.jaltara.epaperpdf.providers;

import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.interfaces.Disposable;
import de.jaltara.epaperpdf.model.Edition;

public interface PdfDocumentProvider<T> extends Disposable {
    @Nullable
    T open(@NonNull String issueId, @NonNull Edition edition, @NonNull String pageId);

    /**
     * Runs the action with the document for that page; the renderer draws pages only through this
     * call and uses open solely to read a page size.
     */
    void synchronizedDocAction(@NonNull String issueId, @NonNull Edition edition, @NonNull String pageId, @NonNull Action<T> action);

    @Nullable
    PointF getSize(@NonNull String issueId, @NonNull Edition edition, @NonNull String pageId);

    interface Action<T> {
        void call(T document);
    }
}
