/*
 * Opens per-page PDF files with the PlugPDF library and hands them out by page id, keeping at most
 * one open document in a map at any time. Every public entry point takes one static lock, so calls
 * on different threads touching a document run one at a time, and synchronizedDocAction runs the
 * caller's action while that lock is still held. Lookups go through getPdfDocument, which opens
 * the page file on a cache miss and otherwise returns the cached document. dispose releases
 * whatever is held and empties the map.
 */
package de.jaltara.epaperpdf.providers;

import android.content.Context;
import android.graphics.PointF;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.epapyrus.plugpdf.core.PDFDocument;

import de.jaltara.epaperpdf.di.qualifires.ForActivity;
import de.jaltara.epaperpdf.di.scope.ActivityScope;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@ActivityScope
public class PlugPdfDocumentProvider implements PdfDocumentProvider<PDFDocument> {
    /**
     * Static, so this one lock serializes PlugPDF access across every instance of this provider,
     * not just within one activity scope.
     */
    private static final Object PLUG_PDF_LOCK = new Object();

    @NonNull
    private final Context mContext;
    @NonNull
    private final Map<String, PDFDocument> mCache = new HashMap<>();

    @Inject
    public PlugPdfDocumentProvider(@ForActivity @NonNull Context context) {
        mContext = context;
    }

    @Override
    @Nullable
    public PDFDocument open(@NonNull final String issueId,
                            @NonNull final Edition edition,
                            @NonNull final String pageId) {
        synchronized (PLUG_PDF_LOCK) {
            return getPdfDocument(issueId, edition, pageId);
        }
    }

    @Override
    @Nullable
    public PointF getSize(@NonNull final String issueId,
                          @NonNull final Edition edition,
                          @NonNull final String pageId) {
        synchronized (PLUG_PDF_LOCK) {
            return getPageSize(issueId, edition, pageId);
        }
    }

    @Nullable
    private PointF getPageSize(@NonNull final String issueId,
                               @NonNull final Edition edition,
                               @NonNull final String pageId) {
        // The first call may open the file; the second is then a cache hit, so the size returned
        // is that of page 0 of the same document.
        if (getPdfDocument(issueId, edition, pageId) != null) {
            return getPdfDocument(issueId, edition, pageId).getPageSize(0);
        } else {
            return null;
        }
    }

    @Override
    public void synchronizedDocAction(@NonNull final String issueId,
                                      @NonNull final Edition edition,
                                      @NonNull final String pageId,
                                      @NonNull final Action<PDFDocument> action) {
        synchronized (PLUG_PDF_LOCK) {
            // The action can receive null when the page file is missing or failed to open, and it
            // must not keep the document after the lock is released.
            action.call(getPdfDocument(issueId, edition, pageId));
        }
    }

    private PDFDocument getPdfDocument(@NonNull final String issueId,
                                       @NonNull final Edition edition,
                                       @NonNull final String pageId) {
        Timber.d("Our[%s] cache[%s] has %d items and contains %s pdf page id: %s",
                hashCode(), mCache, mCache.size(), pageId, mCache.containsKey(pageId));
        // A miss triggers one open attempt; if that fails, the get below returns null and the next
        // call will try to open again.
        if (!mCache.containsKey(pageId)) {
            openDocument(issueId, edition, pageId);
        }
        return mCache.get(pageId);
    }

    // Only one document is kept open at a time: the cache is cleared before opening a new one
    private void openDocument(@NonNull final String issueId,
                              @NonNull final Edition edition,
                              @NonNull final String pageId) {
        // dispose takes PLUG_PDF_LOCK again while the caller already holds it, which works because
        // Java monitors are reentrant.
        dispose();
        try {
            File pdf = PathHelper.getPagePdf(mContext, issueId, pageId, edition);
            // A missing path, a missing file or a directory leaves the cache empty, so the lookup
            // yields null.
            if (pdf != null && pdf.exists() && pdf.isFile()) {
                final PDFDocument pdfDocument = new PDFDocument(pdf.getAbsolutePath(), "");
                mCache.put(pageId, pdfDocument);
            }
        } catch (IOException openException) {
            Timber.w(openException, "Can't open pdf file/document");
        } catch (Exception exception) {
            Timber.w(exception, "Can't open pdf file/document");
        }
    }

    @Override
    public void dispose() {
        synchronized (PLUG_PDF_LOCK) {
            for (final PDFDocument pdfDocument : mCache.values()) {
                // Skipping already released documents avoids releasing the same native document
                // twice.
                if (!pdfDocument.wasReleased()) {
                    pdfDocument.release();
                }
            }
            mCache.clear();
        }
    }
}
