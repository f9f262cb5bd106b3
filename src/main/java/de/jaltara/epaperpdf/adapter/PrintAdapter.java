/*
 * Prints a single stored PDF page through Android's print framework. The constructor keeps the
 * context, issue id, page id and edition. onLayout reports a one-page document named from a string
 * resource. onWrite uses the same four values with PathHelper to find the page file and copies its
 * bytes unchanged into the print destination. Cancellation is checked only at the start of each
 * callback.
 */
package de.jaltara.epaperpdf.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.support.annotation.Nullable;

import de.jaltara.epaperpdf.R;
import de.jaltara.epaperpdf.model.Edition;
import de.jaltara.epaperpdf.util.PathHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import timber.log.Timber;

/**
 * PrintAdapter to print one page of given pdf.
 * {@link PrintDocumentAdapter}
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
public class PrintAdapter extends PrintDocumentAdapter {

    /**
     * The four values are stored as given and used together by onWrite to find the page file;
     * mContext is also read by onLayout for the job name.
     */
    @Nullable
    private Context mContext;
    @Nullable
    private String mIssueId;
    @Nullable
    private String mPdfPageId;
    @Nullable
    private Edition mEdition;

    public PrintAdapter(@Nullable Context context, @Nullable String issueId, @Nullable String pdfPageId, @Nullable Edition edition) {
        mContext = context;
        mIssueId = issueId;
        mEdition = edition;
        mPdfPageId = pdfPageId;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle metadata) {
        // A cancel before layout is reported at once and no document info is built.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // The page count is declared as 1 whatever the file holds; the job name is the resource
        // text with ".pdf" appended.
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(mContext.getString(R.string.print_page_job_name) + ".pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(1)
                .build();
        // Passing true tells the framework the layout changed, so it goes on to request a write.
        callback.onLayoutFinished(info, true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
        if (cancellationSignal.isCanceled()) {
            callback.onWriteCancelled();
            return;
        }

        File pdf = PathHelper.getPagePdf(mContext, mIssueId, mPdfPageId, mEdition);

        // A null path, a missing file or a directory each fail the write before any stream is
        // opened.
        if (pdf == null || !pdf.exists() || !pdf.isFile()) {
            callback.onWriteFailed("Failed to write");
            return;
        }

        // Try-with-resources closes both streams whether the copy completes or throws.
        try (InputStream inputStream = new FileInputStream(pdf); OutputStream out = new FileOutputStream(destination.getFileDescriptor());){
            byte[] buf = new byte[1024];
            int bytesRead;
            // Copies in 1024-byte chunks, so a 2500-byte file is written as 1024, 1024 and 452
            // bytes before read returns -1; the requested page ranges are not consulted and the
            // whole file is written.
            while ((bytesRead = inputStream.read(buf)) > 0) {
                out.write(buf, 0, bytesRead);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            // An I/O failure is logged with the file path and reported with the same message as
            // the missing-file case.
            Timber.e(e, "Exception while working with pdf file: %s", pdf.getAbsolutePath());
            callback.onWriteFailed("Failed to write");
        }
    }
}
