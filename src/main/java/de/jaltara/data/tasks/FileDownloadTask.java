package de.jaltara.data.tasks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.jaltara.data.model.DownloadDescriptor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * This class manages the process of downloading and writing a file to storage.
 * A download with known previous progress is resumed via a Range request.
 * During download a cancellation can be requested at any time.
 */
public class FileDownloadTask extends ProgressReportingTask {
    private static final String TAG = FileDownloadTask.class.getSimpleName() + "-" + Thread.currentThread().getId();

    private final File targetFile;
    private final File targetDir;
    private final HttpURLConnection connection;

    private int contentLength = -1;
    private boolean delta = false;

    private int descriptorHash = -1;
    private boolean gzipStream = false;

    private FileDownloadTask() {
        connection = null;
        targetDir = null;
        targetFile = null;
        mId = null;
    }

    /**
     * Specify a downloadUrl and a fileName.
     *
     * @param desc     descriptor to define processing status
     * @param fileName file name
     * @throws MalformedURLException when uri can not be parsed
     * @throws IOException           when connection can not be established
     */
    public FileDownloadTask(@NonNull DownloadDescriptor desc, @NonNull String fileName) throws MalformedURLException, IOException {
        if (desc.getUri() == null) {
            throw new MalformedURLException("Uri can not be NULL.");
        }

        targetDir = desc.getTargetDir();
        this.targetFile = new File(targetDir, fileName);
        delta = desc.isDeltaDownload();
        descriptorHash = desc.hashCode();
        this.gzipStream = desc.isGzipStream();
        mId = desc.getId();

        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(desc.getUri().toString()).openConnection());
        this.connection.setConnectTimeout(10000);

        if (desc.getLastProgress() > 0) {
            this.connection.setRequestProperty("Range", "bytes=" + desc.getLastProgress() + "-");
        }
    }

    /**
     * Reports the progress for the current process step
     *
     * @param current  File currently processed
     * @param done     Progress value for current process
     * @param total    Available data of current process step
     * @param finished used in broadcast intent and persisting status variable
     */
    private void reportProgress(@Nullable File current, long done, long total, boolean finished) {
        super.sendProgress(current, done, total, connection.getURL().toString(), targetDir.getAbsolutePath(), delta, finished);
    }

    /**
     * Writes the data from InputStream to file.
     * Reports the progress once all data has been written.
     *
     * @param in inputStream delivering the data
     * @throws IOException          when I/O interrupted
     * @throws InterruptedException when writing process was cancelled
     */
    private void writeStream(InputStream in) throws IOException, InterruptedException {
        BufferedOutputStream out = null;
        int read;
        long total = 0;
        //1kb
        byte[] buffer = new byte[1024];
        try {
            if (!targetDir.exists()) {
                targetDir.mkdirs();
            }
            if (!targetFile.exists()) {
                targetFile.createNewFile();
            }

        } catch (IOException ex) {
            Log.e(TAG, "Error while creating file: " + targetFile.getAbsolutePath(), ex);
        }
        try {
            out = new BufferedOutputStream(new FileOutputStream(targetFile, connection.getResponseCode() == HttpURLConnection.HTTP_PARTIAL));

            while ((read = in.read(buffer)) != -1) {
                //interruption point; cancellation has been requested during write procedure
                if (Thread.interrupted()) {
                    out.flush();
                    out.close();
                    throw new InterruptedException();
                }
                total += read;
                out.write(buffer, 0, read);
            }

        } catch (IOException ex) {
            Log.e(TAG, "Error while saving stream to file: " + targetFile.getAbsolutePath(), ex);
            throw ex;
        } finally {
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    // Ignore
                }
            }
        }

        Log.d(TAG, "total written: " + total + ", content length: " + contentLength);
        reportProgress(targetFile, total, contentLength, true);
        reportFile(targetFile, null, true);
    }

    void reportFile(@Nullable File currentFile, String fileName, boolean finished) {
        super.sendFileEvent(currentFile, fileName, targetDir.getAbsolutePath(), delta, finished);
    }

    /**
     * On cancel the connection is closed and the partially written target file is deleted.
     */
    @Override
    protected void cancel() {
        cleanup();
        Log.d(TAG, "We were interrupted.");
        Log.d(TAG, "We may have not downloaded or saved all data.");
        if (connection != null) {
            connection.disconnect();
        }

        if (targetFile != null && targetFile.exists()) {
            boolean deleted = targetFile.delete();
            Log.d(TAG, "We deleted[" + deleted + "] target[" + targetFile + "] file.");
        }
    }

    @Override
    protected void start() throws InterruptedException {
        if (connection != null) {
            InputStream in = null;
            try {
                in = connection.getInputStream();
                contentLength = connection.getContentLength();

                if (Thread.interrupted()) {
                    in.close();
                    throw new InterruptedException();
                }

                writeStream(in);

                in.close();
            } catch (IOException ex) {
                Log.e(TAG, "IOException", ex);
            } catch (InterruptedException ex) {
                Log.d(TAG, "We were interrupted.");
                throw ex;
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                    }
                }
            }

        }

        cleanup();
    }
}
