/*
 * Downloads a tar archive over HTTP and extracts it straight from the stream into the target
 * directory, first decompressing it when the descriptor marks it as gzip. The constructor opens
 * the connection, sets a 10 second connect timeout and adds a Range header when resuming. The
 * request is sent in start. extractTar then reports every entry as a file event and as byte
 * progress, and sends a finished report at the end. An IOException is logged and swallowed, while
 * an InterruptedException is rethrown so WorkTask.run calls cancel.
 */
package de.jaltara.data.tasks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import de.jaltara.data.model.DownloadDescriptor;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.zip.GZIPInputStream;

import org.kamranzafar.jtar.TarConstants;
import org.kamranzafar.jtar.TarEntry;
import org.kamranzafar.jtar.TarInputStream;

public class TarDownloadTask extends ProgressReportingTask {
    /**
     * A static initializer runs once, so the id is that of the thread that loaded the class, not
     * of the thread that runs the task.
     */
    private static final String TAG = TarDownloadTask.class.getSimpleName() + "-" + Thread.currentThread().getId();

    private final HttpURLConnection connection;
    @Nullable
    private final File targetDir;

    /**
     * Stays -1 until start reads it; getContentLength also returns -1 when the length is unknown.
     * It serves as the total in every progress report.
     */
    private int contentLength = -1;
    private boolean delta = false;

    private int descriptorHash = -1;
    private boolean gzipStream = false;
    private DownloadDescriptor.DataType dataType = DownloadDescriptor.DataType.UNKNOWN;

    private TarDownloadTask() {
        targetDir = null;
        connection = null;
    }

    /**
     * Throws before any field is set when the uri is null; openConnection does not yet contact the
     * server.
     */
    public TarDownloadTask(@NonNull DownloadDescriptor desc) throws MalformedURLException, IOException {
        if (desc.getUri() == null) {
            throw new MalformedURLException("Uri can not be NULL.");
        }
        this.targetDir = desc.getTargetDir();

        delta = desc.isDeltaDownload();
        descriptorHash = desc.hashCode();
        this.gzipStream = desc.isGzipStream();
        this.dataType = desc.getDataType();
        mId = desc.getId();

        this.connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(new URL(desc.getUri().toString()).openConnection());
        this.connection.setConnectTimeout(10000);

        // A last progress of 2048, for example, yields "bytes=2048-".
        if (desc.getLastProgress() > 0) {
            this.connection.setRequestProperty("Range", "bytes=" + desc.getLastProgress() + "-");
        }
    }

    /**
     * Extracts archive to desired location.
     * Notifies about Progress on the way.
     *
     * @param in inputStream delivering the data
     * @throws IOException          when I/O interrupted
     * @throws InterruptedException when writing process was cancelled
     */
    private void extractTar(InputStream in) throws IOException, InterruptedException {
        // GZIPInputStream reads the gzip header in its constructor, so a stream that is not gzip
        // fails here with an IOException.
        if (gzipStream) {
            in = new GZIPInputStream(in);
        }

        // Returns without any final report; start closes the stream.
        if (targetDir == null) {
            Log.d(TAG, "Target dir is null");
            return;
        }

        long total = contentLength;
        TarInputStream tis = new TarInputStream(new BufferedInputStream(in));
        try {

        TarEntry entry;
        File currentFile = null;
        while ((entry = tis.getNextEntry()) != null) {
            // interruption point
            if (Thread.interrupted()) {
                tis.close();
                throw new InterruptedException();
            }
            int count;
            byte converted[] = new byte[512];
            long processed;
            File entryFile;
            // Recreates the target directory on every entry in case it is missing.
            if (!this.targetDir.exists()) {
                this.targetDir.mkdirs();
            }
            if (!entry.isDirectory()) {
                FileOutputStream fos = null;

                // resolveEntry throws for names that leave the target dir, which ends the whole
                // extraction in start's IOException handler.
                currentFile = resolveEntry(entry.getName());

                // Creates the parent folders first: for "a/b/c.txt" this makes targetDir/a/b.
                int subsequentStart = entry.getName().lastIndexOf(File.separator);
                if (subsequentStart != -1) {
                    File file = resolveEntry(entry.getName().substring(0, subsequentStart));
                    file.mkdirs();
                }
                fos = new FileOutputStream(currentFile);

                BufferedOutputStream dest = new BufferedOutputStream(fos);
                try {
                    // tis.read returns -1 at the end of the current entry's data, so this loop
                    // copies exactly one entry.
                    while ((count = tis.read(converted)) != -1) {
                        dest.write(converted, 0, count);
                    }
                    dest.flush();
                } finally {
                    dest.close();
                }

                reportFile(currentFile, entry.getName(), false);
                // Rounds the stream offset up to a whole data block (512 bytes in jtar), since
                // entry data is padded: an offset of 1300 has mod 276 and becomes 1536.
                processed = tis.getCurrentOffset();
                long mod = processed % TarConstants.DATA_BLOCK;
                if(mod != 0) {
                    processed += (TarConstants.DATA_BLOCK - mod);
                }
                entryFile = currentFile;
            } else {
                // Directory entries are only created and reported; resolveEntry also accepts a
                // name that resolves to the target dir itself.
                entryFile = resolveEntry(entry.getName());
                entryFile.mkdirs();
                reportFile(entryFile, entry.getName(), false);
                processed = tis.getCurrentOffset();
                long mod = processed % TarConstants.DATA_BLOCK;
                if(mod != 0) {
                    processed += (TarConstants.DATA_BLOCK - mod);
                }
            }

            // Per-entry progress is always sent with finished set to false.
            reportProgress(entryFile, processed, total, false);
        }
        // After the last entry the padded offset is rounded the same way: for example, 10240 plus
        // the end-of-archive blocks gives 11264.
        long processed = tis.getCurrentOffset();
        long mod = processed % TarConstants.DATA_BLOCK;
        if(mod != 0) {
            processed += (TarConstants.DATA_BLOCK - mod);
        }
        //a tar archive ends with two zeroed 512 byte blocks,
        //count them into the total processed bytes
        processed += TarConstants.EOF_BLOCK;

        // Any mismatch is replaced by total, so the final report always shows done equal to total,
        // even when total is -1.
        if (processed != total) {
            processed = total;
        }
        // currentFile is the last regular file written, or null if the archive held only
        // directories or no entries.
        reportProgress(currentFile, processed, total, true);
        reportFile(currentFile, null, true);
        } finally {
            tis.close();
        }
    }

    /**
     * Resolves an archive entry name below the target directory.
     *
     * @param name entry name from the archive
     * @return file located inside the target directory
     * @throws IOException when the entry points outside of the target directory
     */
    private File resolveEntry(String name) throws IOException {
        // Canonical paths resolve ".." and symlinks, so "../x" lands outside and is rejected. The
        // separator added to the prefix keeps a sibling such as "/data/pkg2" from matching a base
        // of "/data/pkg".
        File file = new File(this.targetDir + File.separator + name);
        String base = this.targetDir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        if (!path.equals(base) && !path.startsWith(prefix)) {
            throw new IOException("Archive entry is outside of the target dir: " + name);
        }
        return file;
    }

    /**
     * Reports the progress for the current process step
     *
     * @param current  File currently processed
     * @param done     Progress value for current process
     * @param total    Available data of current process step
     * @param finished used in broadcast intent and persisting status variable
     */
    void reportProgress(@Nullable File current, long done, long total, boolean finished) {
        // Needs a non-null connection and targetDir; extractTar only calls it after its null
        // check.
        super.sendProgress(current, done, total, connection.getURL().toString(), this.targetDir.getAbsolutePath(), delta, finished);
    }

    void reportFile(@Nullable File current, String origPath, boolean finished) {
        super.sendFileEvent(current, origPath, this.targetDir.getAbsolutePath(), delta, finished);
    }

    /**
     * On cancel the connection is closed.
     */
    @Override
    protected void cancel() {
        // cleanup runs first and clears the manager, so no further messages are sent. Files
        // already extracted stay on disk.
        cleanup();
        Log.d(TAG, "We were interrupted.");
        Log.d(TAG, "We may have not downloaded or saved all data.");
        if (connection != null) {
            connection.disconnect();
        }
        Log.d(TAG, "We were interrupted.");
        Log.d(TAG, "We may have not downloaded or extracted all data.");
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

                extractTar(in);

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

        // Reached after normal completion and after an IOException; on interruption cancel
        // performs the cleanup instead.
        cleanup();
    }
}
