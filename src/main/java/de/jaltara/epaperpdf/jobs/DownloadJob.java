/*
 * Queue job that downloads one URI from a download descriptor into the descriptor's target
 * directory. The response's Content-Type header picks the path. Exactly one header ending in
 * x-gzip or x-tar, or a text/plain reply from a download-epaper host, is unpacked as a tar
 * archive, while any other single type is saved as one file. Non-success statuses throw and are
 * retried.
 */
package de.jaltara.epaperpdf.jobs;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.birbit.android.jobqueue.Job;
import com.birbit.android.jobqueue.Params;
import com.birbit.android.jobqueue.RetryConstraint;
import com.readystatesoftware.chuck.ChuckInterceptor;

import de.jaltara.data.model.DownloadDescriptor;
import de.jaltara.epaperpdf.util.IO;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class DownloadJob extends Job {

    public static final int PRIORITY = 2;

    private static final String HEADER_CONTENT_TYPE = "Content-Type";
    private static final String GROUP = "static";

    private int mContentLength = -1;
    private boolean isDeltaDownload = false;
    private boolean isGzipStream = false;
    private String mId;

    @Nullable
    private final File mTargetDir;
    @Nullable
    private final Request mRequest;

    public DownloadJob(@NonNull DownloadDescriptor descriptor) {
        // The "static" group runs these downloads one at a time, and the descriptor id used as the
        // single-instance key keeps one waiting job per download.
        super(new Params(PRIORITY).requireNetwork().groupBy(GROUP).singleInstanceBy(descriptor.getId()));
        final Uri uri = descriptor.getUri();
        mTargetDir = descriptor.getTargetDir();
        this.isGzipStream = descriptor.isGzipStream();
        mId = descriptor.getId();
        if (uri != null) {
            mRequest = new Request.Builder()
                    .url(uri.toString())
                    .build();
        } else {
            // A null URI leaves no request, so onRun returns at once and the job counts as
            // finished.
            mRequest = null;
        }
    }

    @Override
    public void onAdded() {
        // do nothing
    }

    @Override
    public void onRun() throws Throwable {
        if (mRequest == null) {
            return;
        }
        // Builds a new client on each run, with the Chuck interceptor recording network traffic
        // for in-app inspection.
        final OkHttpClient client = new OkHttpClient.Builder()
                 .addNetworkInterceptor(new ChuckInterceptor(getApplicationContext()))
                .build();

        final Response response = client.newCall(mRequest).execute();
        if (response.isSuccessful()) {
            final List<String> headers = response.headers(HEADER_CONTENT_TYPE);

            Timber.d("Headers: %s", headers);

            // Zero or several Content-Type headers end the job without saving anything and without
            // an error.
            if (headers.size() == 1) {
                if (headers.get(0).endsWith("x-gzip") || headers.get(0).endsWith("x-tar") ||
                        isTarForced(headers, response.request().url())) {
                    if (response.body() != null) {
                        IO.untarJtar(response.body().byteStream(), isGzipStream, mTargetDir, mContentLength, mId);
                    }
                } else {
                    if (response.body() != null && mTargetDir != null) {
                        // The file name is the last path segment of the final request URL, which
                        // reflects any redirect; for example, a path ending in /issues/page1.pdf
                        // is saved as page1.pdf.
                        final String fileName = response.request().url().pathSegments().get(response.request().url().pathSegments().size() - 1);
                        IO.saveStream(response.body().byteStream(), mTargetDir, fileName);
                    }
                }
            } else {
                response.close();
            }
        } else {
            response.close();
            throw new IOException("Failed to download file: " + response);
        }
    }

    /**
     * Hack for getting gzip file with wrong content type in header
     */
    private boolean isTarForced(@NonNull List<String> headers, @NonNull HttpUrl url) {
        // The first header must equal text/plain exactly, so a value such as "text/plain;
        // charset=utf-8" does not match.
        return "text/plain".equals(headers.get(0)) && url.host().contains("download-epaper");
    }

    @Override
    protected void onCancel(int cancelReason, @Nullable Throwable throwable) {
        // do nothing
    }

    @Override
    protected RetryConstraint shouldReRunOnThrowable(@NonNull Throwable throwable, int runCount, int maxRunCount) {
        // Any failure, including a non-success status, re-queues the job until the job's retry
        // limit is reached.
        return RetryConstraint.RETRY;
    }
}
